/*
 * Connects EditActivity's annotated fields to views looked up in a source view, and wires the save
 * button, the pick-from-map view and the insert-my-location view to their handler methods. The
 * constructor has to run before EditActivity uses any of those fields. unbind undoes every step,
 * nulling each field and clearing each click listener, then lets the base binding clear the
 * toolbar views. A second unbind throws.
 */
package cz.lorrolin.netmonster.activity;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity_ViewBinding;

public class EditActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Null after unbind; the null check there is what detects a repeated call.
   */
  private EditActivity target;

  /**
   * The three clickable views are kept only so unbind can clear their listeners.
   */
  private View insertMyLocationView;

  private View pickFromMapView;

  private View saveFabView;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    // Uses the window's decor view as the source, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    // The base class binds its own toolbar views from the same source first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is a required view: a missing id or a wrong type fails here, naming the field in
    // the message.
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mLocationLat = Utils.findRequiredViewAsType(source, R.id.location_lat, "field 'mLocationLat'", EditText.class);
    target.mLocationLon = Utils.findRequiredViewAsType(source, R.id.location_lon, "field 'mLocationLon'", EditText.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'mLocationText'", EditText.class);
    target.mLocationAccuracy = Utils.findRequiredViewAsType(source, R.id.location_accuracy, "field 'mLocationAccuracy'", EditText.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'mPin'", ImageView.class);
    target.mGreenPlaceholder = Utils.findRequiredViewAsType(source, R.id.location_placeholder, "field 'mGreenPlaceholder'", ImageView.class);
    // The fab view is bound twice, as the mSaveFab field and as the trigger for onSaveFabClick, so
    // the lookup is done once and then cast.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mSaveFab' and method 'onSaveFabClick'");
    target.mSaveFab = Utils.castView(view, R.id.fab, "field 'mSaveFab'", MaterialButton.class);
    saveFabView = view;
    // A debouncing listener, so a burst of taps on the save button runs onSaveFabClick once
    // instead of writing repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveFabClick();
      }
    });
    target.mSiblingsLayout = Utils.findRequiredView(source, R.id.siblings_layout, "field 'mSiblingsLayout'");
    target.mSiblingsParent = Utils.findRequiredViewAsType(source, R.id.siblings_recycler, "field 'mSiblingsParent'", LinearLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout_left, "field 'mInfoLayout'", LinearLayout.class);
    target.mInfoLayoutRight = Utils.findRequiredViewAsType(source, R.id.info_layout_right, "field 'mInfoLayoutRight'", LinearLayout.class);
    target.mScrollHolder = Utils.findRequiredViewAsType(source, R.id.scroll_holder, "field 'mScrollHolder'", LinearLayout.class);
    target.mMapFrame = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMapFrame'", FrameLayout.class);
    // Only a click handler is bound for this id; no field holds the view.
    view = Utils.findRequiredView(source, R.id.pick_from_map, "method 'onPickFromMap'");
    pickFromMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPickFromMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.insert_my_location, "method 'onInsertMyLocation'");
    insertMyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInsertMyLocation();
      }
    });
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    // A second unbind fails loudly instead of hitting views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinator = null;
    target.mLocationLat = null;
    target.mLocationLon = null;
    target.mLocationText = null;
    target.mLocationAccuracy = null;
    target.mCollapsingToolbar = null;
    target.mPin = null;
    target.mGreenPlaceholder = null;
    target.mSaveFab = null;
    target.mSiblingsLayout = null;
    target.mSiblingsParent = null;
    target.mInfoLayout = null;
    target.mInfoLayoutRight = null;
    target.mScrollHolder = null;
    target.mMapFrame = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    saveFabView.setOnClickListener(null);
    saveFabView = null;
    pickFromMapView.setOnClickListener(null);
    pickFromMapView = null;
    insertMyLocationView.setOnClickListener(null);
    insertMyLocationView = null;

    // Runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
