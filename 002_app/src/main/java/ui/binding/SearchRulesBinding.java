/*
 * Binds the fragment_search_rules layout: a CoordinatorLayout root holding a collapsing app bar
 * and toolbar, a rules list, an add-rule button, a search button, imported and logged radio
 * buttons with a destination group, and technology check boxes. inflate and inflateAttached
 * inflate the layout and pass the root to bind. bind resolves every child by ID in a fixed order
 * and either builds the binding or throws for the first ID it cannot find. All fields are final
 * and set once by the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

public final class SearchRulesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button addRuleButton;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RadioGroup destinationGroup;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final RadioButton radioImported;

  @NonNull
  public final RadioButton radioLogged;

  @NonNull
  public final RecyclerView rulesRecycler;

  /**
   * There is one check box per technology, and bind requires all six to be present.
   */
  @NonNull
  public final CheckBox search2G;

  @NonNull
  public final CheckBox search3G;

  @NonNull
  public final CheckBox search4G;

  @NonNull
  public final CheckBox search5G;

  @NonNull
  public final CheckBox searchCdma;

  @NonNull
  public final CheckBox searchTdscdma;

  @NonNull
  public final TextView searchTechTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameters searchCDMA and searchTDSCDMA map to the fields searchCdma and searchTdscdma.
   * Arguments are stored as given, and bind is where each view's presence is verified.
   */
  public SearchRulesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button addRule,
      @NonNull StatusBarAppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RadioGroup destinationGroup,
      @NonNull FloatingActionButton fabSearch, @NonNull RadioButton radioImported,
      @NonNull RadioButton radioLogged, @NonNull RecyclerView rulesRecycler,
      @NonNull CheckBox search2G, @NonNull CheckBox search3G, @NonNull CheckBox search4G,
      @NonNull CheckBox search5G, @NonNull CheckBox searchCDMA, @NonNull CheckBox searchTDSCDMA,
      @NonNull TextView searchTechTitle, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootView;
    this.addRuleButton = addRule;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.destinationGroup = destinationGroup;
    this.fabSearch = fabSearch;
    this.radioImported = radioImported;
    this.radioLogged = radioLogged;
    this.rulesRecycler = rulesRecycler;
    this.search2G = search2G;
    this.search3G = search3G;
    this.search4G = search4G;
    this.search5G = search5G;
    this.searchCdma = searchCDMA;
    this.searchTdscdma = searchTDSCDMA;
    this.searchTechTitle = searchTechTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * inflate passes no parent, so the root gets no layout params from one and is never attached.
   */
  @NonNull
  public static SearchRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static SearchRulesBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id on the view that failed. For
    // example, if add_rule and app_bar are found but collapsing_toolbar is absent, the message
    // names R.id.collapsing_toolbar and later views are not searched.
    missingId: {
      id = R.id.add_rule;
      Button addRuleButton = ViewBindings.findChildViewById(rootView, id);
      if (addRuleButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The coordinator is the root itself and needs no lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after the first three lookups have
      // passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.destination_group;
      RadioGroup destinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationGroup == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.radio_imported;
      RadioButton radioImported = ViewBindings.findChildViewById(rootView, id);
      if (radioImported == null) {
        break missingId;
      }

      id = R.id.radio_logged;
      RadioButton radioLogged = ViewBindings.findChildViewById(rootView, id);
      if (radioLogged == null) {
        break missingId;
      }

      id = R.id.rules_recycler;
      RecyclerView rulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rulesRecycler == null) {
        break missingId;
      }

      // The technology check boxes follow, and their IDs keep mixed case, such as search_2G and
      // search_CDMA, which must match the layout's IDs exactly.
      id = R.id.search_2G;
      CheckBox search2G = ViewBindings.findChildViewById(rootView, id);
      if (search2G == null) {
        break missingId;
      }

      id = R.id.search_3G;
      CheckBox search3G = ViewBindings.findChildViewById(rootView, id);
      if (search3G == null) {
        break missingId;
      }

      id = R.id.search_4G;
      CheckBox search4G = ViewBindings.findChildViewById(rootView, id);
      if (search4G == null) {
        break missingId;
      }

      id = R.id.search_5G;
      CheckBox search5G = ViewBindings.findChildViewById(rootView, id);
      if (search5G == null) {
        break missingId;
      }

      id = R.id.search_CDMA;
      CheckBox searchCdma = ViewBindings.findChildViewById(rootView, id);
      if (searchCdma == null) {
        break missingId;
      }

      id = R.id.search_TDSCDMA;
      CheckBox searchTdscdma = ViewBindings.findChildViewById(rootView, id);
      if (searchTdscdma == null) {
        break missingId;
      }

      id = R.id.search_tech_title;
      TextView searchTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast again for the rootLayout
      // argument, which gives the same object as coordinator.
      return new SearchRulesBinding((CoordinatorLayout) rootView, addRuleButton, appBar,
          collapsingToolbar, coordinator, destinationGroup, fabSearch, radioImported, radioLogged,
          rulesRecycler, search2G, search3G, search4G, search5G, searchCdma, searchTdscdma,
          searchTechTitle, toolbar);
    }
    // getResourceName converts the numeric id into its package-qualified resource name, so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
