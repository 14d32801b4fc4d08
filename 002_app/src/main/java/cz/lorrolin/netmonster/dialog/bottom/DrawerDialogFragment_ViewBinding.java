/*
 * Extends the base sheet binding for DrawerDialogFragment. After super binds root, sheet and
 * scrim, it casts five menu views into DrawerItem fields. All seven menu views get a debounced
 * listener that passes the clicked view to onDrawerItemSelected(). unbind() nulls the five fields
 * and detaches the seven listeners, then lets the base class clear its own views.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.DrawerItem;

public class DrawerDialogFragment_ViewBinding extends BottomFragment_ViewBinding {
  /**
   * A typed reference kept apart from the base binding's target, nulled by this class's unbind()
   * and used as its bound flag.
   */
  private DrawerDialogFragment target;

  /**
   * Each of these seven fields holds a menu view only so unbind() can detach its listener; the
   * fragment's own fields are nulled separately.
   */
  private View monitorView;
  private View logView;
  private View graphView;
  private View mapView;
  private View debugView;
  private View databaseView;
  private View settingsView;

  @UiThread
  public DrawerDialogFragment_ViewBinding(final DrawerDialogFragment target, View source) {
    // Runs first, so root, sheet and scrim are bound before the menu items.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_monitor, "field 'mMonitor' and method 'onDrawerItemSelected'");
    // castView throws IllegalStateException when the view under this id is not a DrawerItem, so
    // all five field-bound items must be DrawerItem in the layout.
    target.mMonitor = Utils.castView(view, R.id.nav_monitor, "field 'mMonitor'", DrawerItem.class);
    monitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view's own id picks the destination in selectItem.
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_log, "field 'mLog' and method 'onDrawerItemSelected'");
    target.mLog = Utils.castView(view, R.id.nav_log, "field 'mLog'", DrawerItem.class);
    logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_graph, "field 'mGraph' and method 'onDrawerItemSelected'");
    target.mGraph = Utils.castView(view, R.id.nav_graph, "field 'mGraph'", DrawerItem.class);
    graphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_map, "field 'mMap' and method 'onDrawerItemSelected'");
    target.mMap = Utils.castView(view, R.id.nav_map, "field 'mMap'", DrawerItem.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    // nav_debug is bound and clickable here even though onViewCreated() sets it GONE in release
    // builds, where it takes no taps.
    view = Utils.findRequiredView(source, R.id.nav_debug, "field 'mDebug' and method 'onDrawerItemSelected'");
    target.mDebug = Utils.castView(view, R.id.nav_debug, "field 'mDebug'", DrawerItem.class);
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    // Database and settings are bound only for clicks; databaseView and settingsView exist only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.nav_database, "method 'onDrawerItemSelected'");
    databaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_settings, "method 'onDrawerItemSelected'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerDialogFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind() throws with every view left as it
    // was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonitor = null;
    target.mLog = null;
    target.mGraph = null;
    target.mMap = null;
    target.mDebug = null;

    // Listeners are detached in the order they were attached, before the base views are released.
    monitorView.setOnClickListener(null);
    monitorView = null;
    logView.setOnClickListener(null);
    logView = null;
    graphView.setOnClickListener(null);
    graphView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    debugView.setOnClickListener(null);
    debugView = null;
    databaseView.setOnClickListener(null);
    databaseView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;

    // The base unbind() runs last with its own target check, clearing root, sheet and scrim and
    // the root tap listener.
    super.unbind();
  }
}
