package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.DrawerItem;

/**
 * All seven drawer entries call onDrawerItemSelected with the clicked view; database and settings
 * have no field.
 */
public class DrawerDialogFragment_ViewBinding extends BottomFragment_ViewBinding {
  private DrawerDialogFragment target;

  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;

  @UiThread
  public DrawerDialogFragment_ViewBinding(final DrawerDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_monitor, "field 'mMonitor' and method 'onDrawerItemSelected'");
    target.mMonitor = Utils.castView(view, R.id.nav_monitor, "field 'mMonitor'", DrawerItem.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view's own id picks the destination in selectItem.
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_log, "field 'mLog' and method 'onDrawerItemSelected'");
    target.mLog = Utils.castView(view, R.id.nav_log, "field 'mLog'", DrawerItem.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_graph, "field 'mGraph' and method 'onDrawerItemSelected'");
    target.mGraph = Utils.castView(view, R.id.nav_graph, "field 'mGraph'", DrawerItem.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_map, "field 'mMap' and method 'onDrawerItemSelected'");
    target.mMap = Utils.castView(view, R.id.nav_map, "field 'mMap'", DrawerItem.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_debug, "field 'mDebug' and method 'onDrawerItemSelected'");
    target.mDebug = Utils.castView(view, R.id.nav_debug, "field 'mDebug'", DrawerItem.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    // Database and settings are bound only for clicks; view7 and view8 exist only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.nav_database, "method 'onDrawerItemSelected'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDrawerItemSelected(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_settings, "method 'onDrawerItemSelected'");
    view8 = view;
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
    // A second unbind throws here, before the parent binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonitor = null;
    target.mLog = null;
    target.mGraph = null;
    target.mMap = null;
    target.mDebug = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;

    // The parent binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
