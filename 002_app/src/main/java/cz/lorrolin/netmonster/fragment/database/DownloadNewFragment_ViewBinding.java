/*
 * Binds the views of a DownloadNewFragment layout to the fragment's fields and click targets, and
 * undoes that binding. The constructor passes the fragment and root view to the parent binding
 * first. It then looks up each view by id, assigns the typed fields, and attaches a listener built
 * from this binding and the fragment to five clickable views. Those five views are kept here so
 * that unbind can detach their listeners before the parent clears its part. unbind may run only
 * once.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.LoadingView;

public class DownloadNewFragment_ViewBinding extends BaseStorageFragment_ViewBinding {
  /**
   * Holds the bound fragment. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private DownloadNewFragment target;

  private View fabView;

  private View regionView;

  private View countryView;

  private View operatorView;

  private View refreshView;

  @UiThread
  public DownloadNewFragment_ViewBinding(DownloadNewFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type. So the layout must contain every one of these ids.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ScrollView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'mOperator'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mRefreshInterval = Utils.findRequiredViewAsType(source, R.id.refresh_interval, "field 'mRefreshInterval'", TextView.class);
    // One lookup serves both the mFab field and the click listener. The region row below repeats
    // this pattern.
    view = Utils.findRequiredView(source, R.id.action_add_rule, "field 'mFab' and method 'onAddRuleClick'");
    target.mFab = Utils.castView(view, R.id.action_add_rule, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new AddRuleClickListener(this, target));
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region, "field 'mRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_region, "field 'mRegionLayout' and method 'onRegionClick'");
    target.mRegionLayout = Utils.castView(view, R.id.action_region, "field 'mRegionLayout'", ViewGroup.class);
    regionView = view;
    view.setOnClickListener(new RegionClickListener(this, target));
    // No type is given, so the divider stays a plain View.
    target.mRegionDivider = Utils.findRequiredView(source, R.id.action_region_divider, "field 'mRegionDivider'");
    // The country, operator and refresh rows get only a listener and no fragment field. Storing
    // them here is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.action_country, "method 'onCountryClick'");
    countryView = view;
    view.setOnClickListener(new CountryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_operator, "method 'onOperatorClick'");
    operatorView = view;
    view.setOnClickListener(new OperatorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_refresh_frequency, "method 'onRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new RefreshClickListener(this, target));
  }

  @Override
  public void unbind() {
    DownloadNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mEmptyText = null;
    target.mLoadingView = null;
    target.mOperator = null;
    target.mCountry = null;
    target.mRefreshInterval = null;
    target.mFab = null;
    target.mRegion = null;
    target.mRegionLayout = null;
    target.mRegionDivider = null;

    // Each listener was built with the fragment, so clearing it stops the view from keeping a path
    // to the fragment after unbind.
    fabView.setOnClickListener(null);
    fabView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
