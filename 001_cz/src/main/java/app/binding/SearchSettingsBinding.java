/*
 * Holds typed references to the search_settings views under a CoordinatorLayout root. These are an
 * app bar with collapsing toolbar and toolbar, an add-rule button, a rules list, a destination
 * radio group with two radio buttons, six search check boxes with a title and a floating action
 * button. Both inflate overloads inflate search_settings without attaching it, add it to the
 * parent when asked, and pass it to bind. bind checks the sixteen child IDs one after another and
 * builds the binding only when all are present. On the first missing one it throws a
 * NullPointerException naming that ID. The root is returned by getRootLayout and n.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class SearchSettingsBinding implements k0.b_2 {

    /**
     * This is the same object as the public coordinator field. It stays private and is exposed
     * through getRootLayout and n.
     */
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    @androidx.annotation.NonNull
    public final Button addRule;

    @androidx.annotation.NonNull
    public final StatusBarAppBarLayout appBar;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    /**
     * radioImported and radioLogged are checked by their own IDs from the root, not read out of
     * this group.
     */
    @androidx.annotation.NonNull
    public final RadioGroup destinationGroup;

    @androidx.annotation.NonNull
    public final FloatingActionButton fabSearch;

    @androidx.annotation.NonNull
    public final RadioButton radioImported;

    @androidx.annotation.NonNull
    public final RadioButton radioLogged;

    @androidx.annotation.NonNull
    public final RecyclerView rulesRecycler;

    /**
     * The six check boxes from here on are stored as found. Nothing in this class reads or sets
     * their checked state.
     */
    @androidx.annotation.NonNull
    public final CheckBox search2G;

    @androidx.annotation.NonNull
    public final CheckBox search3G;

    @androidx.annotation.NonNull
    public final CheckBox search4G;

    @androidx.annotation.NonNull
    public final CheckBox search5G;

    @androidx.annotation.NonNull
    public final CheckBox searchCDMA;

    @androidx.annotation.NonNull
    public final CheckBox searchTDSCDMA;

    @androidx.annotation.NonNull
    public final TextView searchTechTitle;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * Each parameter is assigned to the field of the same name. bind supplies the root for both
     * rootView and coordinator.
     */
    private SearchSettingsBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull Button addRule, @androidx.annotation.NonNull StatusBarAppBarLayout appBar, @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar, @androidx.annotation.NonNull CoordinatorLayout coordinator, @androidx.annotation.NonNull RadioGroup destinationGroup, @androidx.annotation.NonNull FloatingActionButton fabSearch, @androidx.annotation.NonNull RadioButton radioImported, @androidx.annotation.NonNull RadioButton radioLogged, @androidx.annotation.NonNull RecyclerView rulesRecycler, @androidx.annotation.NonNull CheckBox search2G, @androidx.annotation.NonNull CheckBox search3G, @androidx.annotation.NonNull CheckBox search4G, @androidx.annotation.NonNull CheckBox search5G, @androidx.annotation.NonNull CheckBox searchCDMA, @androidx.annotation.NonNull CheckBox searchTDSCDMA, @androidx.annotation.NonNull TextView searchTechTitle, @androidx.annotation.NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addRule = addRule;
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
        this.searchCDMA = searchCDMA;
        this.searchTDSCDMA = searchTDSCDMA;
        this.searchTechTitle = searchTechTitle;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static SearchSettingsBinding bind(@androidx.annotation.NonNull View rootView) {
        // The checks follow the field order from add_rule through toolbar, and i is set before
        // each one. If search_4g is absent, i holds R.id.search_4g at the throw. The check boxes
        // after it, and the title and toolbar, are then never examined.
        int i = R.id.add_rule;
        Button button = (Button) k0.c.a(rootView, R.id.add_rule);
        if (button != null) {
            i = R.id.app_bar;
            StatusBarAppBarLayout statusBarAppBarLayout = (StatusBarAppBarLayout) k0.c.a(rootView, R.id.app_bar);
            if (statusBarAppBarLayout != null) {
                i = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) k0.c.a(rootView, R.id.collapsing_toolbar);
                if (collapsingToolbarLayout != null) {
                    // The root is cast only after add_rule, app_bar and collapsing_toolbar are
                    // found. A root with those three that is not a CoordinatorLayout fails here
                    // with ClassCastException rather than the missing-view message.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                    i = R.id.destination_group;
                    RadioGroup radioGroup = (RadioGroup) k0.c.a(rootView, R.id.destination_group);
                    if (radioGroup != null) {
                        i = R.id.fabSearch;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) k0.c.a(rootView, R.id.fabSearch);
                        if (floatingActionButton != null) {
                            i = R.id.radio_imported;
                            RadioButton radioButton = (RadioButton) k0.c.a(rootView, R.id.radio_imported);
                            if (radioButton != null) {
                                i = R.id.radio_logged;
                                RadioButton radioButton2 = (RadioButton) k0.c.a(rootView, R.id.radio_logged);
                                if (radioButton2 != null) {
                                    i = R.id.rules_recycler;
                                    RecyclerView recyclerView = (RecyclerView) k0.c.a(rootView, R.id.rules_recycler);
                                    if (recyclerView != null) {
                                        i = R.id.search_2g;
                                        CheckBox checkBox = (CheckBox) k0.c.a(rootView, R.id.search_2g);
                                        if (checkBox != null) {
                                            i = R.id.search_3g;
                                            CheckBox checkBox2 = (CheckBox) k0.c.a(rootView, R.id.search_3g);
                                            if (checkBox2 != null) {
                                                i = R.id.search_4g;
                                                CheckBox checkBox3 = (CheckBox) k0.c.a(rootView, R.id.search_4g);
                                                if (checkBox3 != null) {
                                                    i = R.id.search_5g;
                                                    CheckBox checkBox4 = (CheckBox) k0.c.a(rootView, R.id.search_5g);
                                                    if (checkBox4 != null) {
                                                        i = R.id.search_c_d_m_a;
                                                        CheckBox checkBox5 = (CheckBox) k0.c.a(rootView, R.id.search_c_d_m_a);
                                                        if (checkBox5 != null) {
                                                            i = R.id.search_t_d_s_c_d_m_a;
                                                            CheckBox checkBox6 = (CheckBox) k0.c.a(rootView, R.id.search_t_d_s_c_d_m_a);
                                                            if (checkBox6 != null) {
                                                                i = R.id.search_tech_title;
                                                                TextView textView = (TextView) k0.c.a(rootView, R.id.search_tech_title);
                                                                if (textView != null) {
                                                                    i = R.id.toolbar;
                                                                    MaterialToolbar materialToolbar = (MaterialToolbar) k0.c.a(rootView, R.id.toolbar);
                                                                    if (materialToolbar != null) {
                                                                        // This is reached only after all sixteen checks
                                                                        // returned non-null. The cast root fills both the
                                                                        // rootView and coordinator slots.
                                                                        return new SearchSettingsBinding(coordinatorLayout, button, statusBarAppBarLayout, collapsingToolbarLayout, coordinatorLayout, radioGroup, floatingActionButton, radioButton, radioButton2, recyclerView, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, textView, materialToolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from i, which always holds the ID of the check that failed.
        // getResourceName turns that integer into the resource name shown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static SearchSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent layout params to apply to the root. The
        // caller must add n to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchSettingsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create matching layout params
        // without attaching the view. Attaching happens in the next step only when requested, so
        // attachToParent true requires a non-null parent.
        View inflate = inflater.inflate(R.layout.search_settings, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    @Override // k0.b_2
    @androidx.annotation.NonNull
    public View n() {
        return getRootLayout();
    }
}
