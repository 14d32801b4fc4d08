/*
 * Form for creating a download rule. The user picks a country, then an operator in it, then
 * regions when that operator has them, plus a refresh frequency, all from a list of possible
 * operators fetched through the API. The list arrives through CellsCallback, and showContent
 * reveals the form. Dialog answers come back through the single- and multiple-choice listeners,
 * keyed by request code. Form state is saved in onSaveInstanceState and restored in
 * onActivityCreated. The add button checks storage permission and posts an AddRuleRunnable to the
 * activity's UI handler.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Api;
import cz.lorrolin.netmonster.core.ApiHelper;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.RefreshFrequency;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.response.CellListItem;
import cz.lorrolin.netmonster.model.response.CellRegion;
import cz.lorrolin.netmonster.dialog.bottom.MultipleChoiceDialog;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.view.LoadingView;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

/**
 * Renders form to select download rule
 */
public class DownloadNewFragment extends BaseStorageFragment implements SingleChoiceDialog.OnSingleChoiceListener, MultipleChoiceDialog.OnMultipleChoiceListener {

    /**
     * Argument keys for the factory methods. KEY_OPERATOR also stores the chosen operator in saved
     * state.
     */
    public static final String KEY_RULES = "rules";
    public static final String KEY_OPERATOR = "operator";

    /**
     * Saved-state keys. The presence of KEY_CELLS marks a state that holds form data.
     */
    private static final String KEY_CELLS = "cells";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_COUNTRY_NAME = "country_name";
    private static final String KEY_OPERATOR_ALT = "operator";
    private static final String KEY_FREQUENCY = "frequency";
    private static final String KEY_REGIONS = "regions";

    // Requests
    private static final int REQUEST_COUNTRY = 1;
    /**
     * These codes tell onSingleChoiceSelected which dialog answered. The region dialog answers
     * through onChoicesSelected instead, which does not read its code.
     */
    private static final int REQUEST_OPERATOR = 2;
    private static final int REQUEST_FREQUENCY = 3;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.content)
    ScrollView mContent;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.action_add_rule)
    FloatingActionButton mFab;

    // Form items
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.operator)
    TextView mOperator;
    @BindView(R.id.refresh_interval)
    TextView mRefreshInterval;
    @BindView(R.id.action_region)
    ViewGroup mRegionLayout;
    @BindView(R.id.action_region_divider)
    View mRegionDivider;
    @BindView(R.id.region)
    TextView mRegion;

    /**
     * Filled in onActivityCreated, either from the arguments or from every row of the rule table.
     */
    ArrayList<RefreshRule> rules;

    /**
     * Possible operators from the API. Null until the callback or restored state sets it, and the
     * form is shown only once it is set.
     */
    ArrayList<CellListItem> cells;
    /**
     * Chosen region names. The list is empty when no region is chosen.
     */
    ArrayList<String> regions = new ArrayList<>(); // may be empty
    String country = null;
    MccMnc operator = null;
    /**
     * Stays NEVER until the frequency dialog changes it.
     */
    private RefreshFrequency frequency = RefreshFrequency.NEVER;

    /**
     * Set when the operator row is tapped before any country is chosen, so that choosing a country
     * then opens the operator dialog at once.
     */
    private boolean pendingOperatorPick;

    private void loadCells() {
        if (isAdded()) {
            Api client = ApiHelper.getApi();
            // The answer is handled by CellsCallback, which is given this fragment.
            client.getPossibleOperators(ApiHelper.getLanguage(), null, Build.VERSION.SDK_INT, new CellsCallback(this));
        }
    }

    /**
     * Shows the form once cells are available.
     */
    final void showContent() {
        // mLoadingView is null until views are bound, so a result that arrives before
        // onViewCreated is ignored here. onViewCreated then calls showContent itself once cells is
        // set.
        if (isAdded() && mLoadingView != null) {
            updateHeader();
            mLoadingView.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills header - e.g. name of country + operator
     */
    private void updateHeader() {
        // Each row is written only when its value is set; otherwise the layout's own text stays.
        if (country != null) {
            mCountry.setText(country);
        }

        if (operator != null) {
            mOperator.setText(operator.getLongOperatorName());
        }

        if (frequency != null) {
            mRefreshInterval.setText(frequency.getReadableValue());
        }

        // The fab needs both a country and an operator; regions are not considered here.
        if (country != null && operator != null) {
            mFab.show();
        } else {
            mFab.hide();
        }
    }

    public static DownloadNewFragment newInstanceForOperator(MccMnc operator) {
        DownloadNewFragment instance = new DownloadNewFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_OPERATOR, operator);
        instance.setArguments(args);
        return instance;
    }

    public static DownloadNewFragment newInstanceForRules(ArrayList<RefreshRule> rules) {
        DownloadNewFragment instance = new DownloadNewFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RULES, rules);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_database_download_new;
    }

    @Override
    protected void onPermissionGranted() {
        onAddRuleClick();
    }

    @Override
    protected void onPermissionDenied() {
        showPermissionLayout();
    }

    @Override
    public void onSingleChoiceSelected(int requestCode, int position, String value) {
        switch (requestCode) {
            case REQUEST_COUNTRY:
                country = value;

                // country is assigned first so that onOperatorClick lists this country's
                // operators. The resets below run right after the dialog is shown and before the
                // user picks, so they do not undo that pick.
                if (pendingOperatorPick) {
                    pendingOperatorPick = false;
                    onOperatorClick();
                }

                // A new country invalidates the operator and the regions, so both are cleared and
                // the fab is hidden until an operator is picked.
                mCountry.setText(value);
                mOperator.setText(getString(R.string.database_new_not_chosen));
                mRegion.setText(getString(R.string.database_new_not_chosen));
                operator = null;
                mRegionLayout.setVisibility(View.GONE);
                mRegionDivider.setVisibility(View.GONE);
                regions.clear();
                mFab.hide();
                break;
            case REQUEST_OPERATOR:
                // The dialog returns a display name, so the group is found by matching that name
                // within the chosen country. The loop does not stop early, so with duplicate names
                // the last match wins. An operator with regions shows the region row and hides the
                // fab until regions are chosen.
                for (CellListItem group : cells) {
                    if (group.getOperator().getLongOperatorName().equals(value) && group.getCountry().equals(country)) {
                        operator = group.getOperator();
                        mRegionLayout.setVisibility(group.getRegions() != null ? View.VISIBLE : View.GONE);
                        mRegionDivider.setVisibility(group.getRegions() != null ? View.VISIBLE : View.GONE);
                        if (group.getRegions() == null) {
                            mFab.show();
                        } else {
                            mFab.hide();
                        }
                    }
                }

                mOperator.setText(value);
                regions.clear();
                mRegion.setText(getString(R.string.database_new_not_chosen));
                break;
            case REQUEST_FREQUENCY:
                // position indexes RefreshFrequency.values(), so the order of choices built in
                // onRefreshClick must match the enum's declaration order.
                frequency = RefreshFrequency.values()[position];
                mRefreshInterval.setText(value);
                break;
            default:
                // Ignored
        }
    }

    @Override
    public void onChoicesSelected(int requestCode, @NonNull ArrayList<String> values) {
        // Replaces the list with the dialog's result. An empty result hides the fab.
        this.regions = values;

        if (this.regions.isEmpty()) {
            mRegion.setText(getString(R.string.database_new_not_chosen));
            mFab.hide();
        } else {
            mRegion.setText(TextUtils.join(", ", regions));
            mFab.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // cells survives when only the view is recreated on this same instance, and in that case
        // the API call is skipped.
        if (cells != null) {
            showContent();
        } else {
            loadCells();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Copy some form data
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CELLS)) {
            cells = savedInstanceState.getParcelableArrayList(KEY_CELLS);
            regions = savedInstanceState.getStringArrayList(KEY_REGIONS);
            country = savedInstanceState.getString(KEY_COUNTRY_NAME);
            frequency = (RefreshFrequency) savedInstanceState.getSerializable(KEY_FREQUENCY);
            operator = savedInstanceState.getParcelable(KEY_OPERATOR);
        } else if (getArguments().containsKey(KEY_OPERATOR)) {
            operator = getArguments().getParcelable(KEY_OPERATOR);
        }

        // Load all existing rules from DB if not passed in arguments
        if (getArguments().containsKey(KEY_RULES)) {
            rules = getArguments().getParcelableArrayList(KEY_RULES);
        } else {
            rules = new ArrayList<>();
            // Queries all rules with no projection, selection or sort order, and turns each row
            // into a RefreshRule through CursorConverter.
            Cursor cursor = App.getInstance().getContentResolver().query(RefreshRuleDb.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    RefreshRule rule = CursorConverter.getRefreshRule(cursor);
                    rules.add(rule);
                }
                cursor.close();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_CELLS, cells);
        outState.putStringArrayList(KEY_REGIONS, regions);
        outState.putString(KEY_COUNTRY_NAME, country);
        outState.putSerializable(KEY_FREQUENCY, frequency);
        outState.putParcelable(KEY_OPERATOR, operator);
    }

    @OnClick(R.id.action_add_rule)
    protected void onAddRuleClick() {
        // Nothing happens before cells arrive, or when no group's operator equals the chosen one.
        if (cells != null) {

            CellListItem group = null;
            for (CellListItem g : cells) {
                if (g.getOperator().equals(operator)) {
                    group = g;
                    break;
                }
            }

            if (group != null) {
                // Without permission this requests it, and onPermissionGranted calls this method
                // again, so the rule is added after the grant.
                if (hasStoragePermission()) {
                    if (isAdded()) {
                        RefreshRule rule = new RefreshRule(group, frequency);
                        // Deferred to the activity's UI handler instead of running inside the click.
                        getBaseActivity().getHandlerUi().post(new AddRuleRunnable(this, rule, group));
                    }
                } else {
                    onPermRequest();
                }
            }
        }
    }

    @OnClick(R.id.action_country)
    protected void onCountryClick() {
        // The TreeSet drops duplicate countries and sorts them, so the index found below matches
        // the dialog's order. For example, cells for Czechia, Austria, Czechia give [Austria,
        // Czechia], and a chosen Czechia gives checked = 1.
        Set<String> countries = new TreeSet<>();
        for (CellListItem group : cells) {
            countries.add(group.getCountry());
        }

        // -1 preselects nothing when no country is chosen or it is not in the list.
        int checked = -1;
        if (this.country != null) {
            int i = 0;
            for (String country : countries) {
                if (this.country.equals(country)) {
                    checked = i;
                }
                ++i;
            }
        }

        SingleChoiceDialog diag = SingleChoiceDialog.newInstanceWithRequestCode(getString(R.string.dialog_country), countries.toArray(new String[countries.size()]), checked, DownloadNewFragment.this, DownloadNewFragment.REQUEST_COUNTRY);
        diag.show(getFragmentManager(), "SingleChoiceDialog");
    }

    @OnClick(R.id.action_operator)
    protected void onOperatorClick() {
        // A country is needed first, so the flag makes the country answer chain back into this
        // method.
        if (country == null) {
            pendingOperatorPick = true;
            onCountryClick();
        } else {
            // Sorted, de-duplicated operator names for the chosen country. checked becomes the
            // current operator's index, or stays -1.
            Set<String> operators = new TreeSet<>();
            int checked = -1;
            int i = 0;

            for (CellListItem group : cells) {
                if (country.equals(group.getCountry())) {
                    operators.add(group.getOperator().getLongOperatorName());
                }
            }

            if (operator != null) {
                for (String name : operators) {
                    if (name.equals(operator.getLongOperatorName())) {
                        checked = i;
                    }
                    ++i;
                }
            }

            SingleChoiceDialog diag = SingleChoiceDialog.newInstanceWithRequestCode(getString(R.string.dialog_operator), operators.toArray(new String[operators.size()]), checked, DownloadNewFragment.this, DownloadNewFragment.REQUEST_OPERATOR);
            diag.show(getFragmentManager(), "SingleChoiceDialog");
        }
    }

    @OnClick(R.id.action_refresh_frequency)
    protected void onRefreshClick() {
        // This order sets the positions that onSingleChoiceSelected maps back through values().
        // frequency.ordinal() preselects an item, and it lines up only while this order matches
        // the enum.
        final String[] freqs = {
                RefreshFrequency.DAILY.getReadableValue(),
                RefreshFrequency.WEEKLY.getReadableValue(),
                RefreshFrequency.MONTHLY.getReadableValue(),
                RefreshFrequency.NEVER.getReadableValue()};

        SingleChoiceDialog diag = SingleChoiceDialog.newInstanceWithRequestCode(getString(R.string.dialog_refresh_frequency), freqs, frequency.ordinal(), DownloadNewFragment.this, DownloadNewFragment.REQUEST_FREQUENCY);
        diag.show(getFragmentManager(), "SingleChoiceDialog");
    }

    @OnClick(R.id.action_region)
    protected void onRegionClick() {
        // Finds the chosen country and operator's group that has regions. Without one, no dialog
        // is shown.
        CellListItem cell = null;
        for (CellListItem group : cells) {
            if (group.getCountry().equals(country) && group.getOperator().equals(operator) && group.getRegions() != null) {
                cell = group;
                break;
            }
        }

        if (cell != null && cell.getRegions() != null) {
            String[] regions = new String[cell.getRegions().size()];
            for (int i = 0; i < cell.getRegions().size(); ++i) {
                regions[i] = ((CellRegion) cell.getRegions().get(i)).getName();
            }

            // The current selection is preselected, and the answer arrives in onChoicesSelected.
            MultipleChoiceDialog diag = MultipleChoiceDialog.newInstance(getString(R.string.dialog_region), regions, this.regions, this, REQUEST_COUNTRY);
            diag.show(getFragmentManager(), "SingleChoiceDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so it comes back when this fragment is returned to.
        setToolbarTitle(R.string.toolbar_database_download_new);
    }
}
