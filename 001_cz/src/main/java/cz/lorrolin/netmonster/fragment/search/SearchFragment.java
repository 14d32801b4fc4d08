/*
 * Lets the user build a cell search from a list of rules, six technology checkboxes and a caught
 * or imported source choice, then opens SearchResultsFragment with the combined condition string.
 * Rule rows are shown by RulesAdapter, and their holders call the RuleListener methods here. Those
 * methods record editingPosition and open a SingleChoiceDialog, whose answer comes back through
 * onDialogResult with REQUEST_FIELD or REQUEST_VALUE. onViewCreated must run before any handler,
 * because it finds the views, restores the rules and creates the adapter they use. Rules survive
 * recreation through the saved instance state, and they are also stored with the checkbox and
 * source choices in AppPreferences as a Moshi-serialised SearchBundle.
 */
package cz.lorrolin.netmonster.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.koin.java.KoinJavaComponent;

import cz.lorrolin.kotlin.db.CellCategory;
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment;
import cz.lorrolin.kotlin.presentation.search.SearchResultsFragment;
import cz.lorrolin.kotlin.util.ContextUtilKt;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.adapter.RulesAdapter;
import cz.lorrolin.netmonster.database.CaughtContract;
import cz.lorrolin.netmonster.database.ImportedContract;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.model.FilterOperator;
import cz.lorrolin.netmonster.model.NetworkType;
import cz.lorrolin.netmonster.model.SearchBundle;
import cz.lorrolin.netmonster.model.SearchField;
import cz.lorrolin.netmonster.model.SearchRule;
import cz.lorrolin.netmonster.model.SearchRuleKt;
import cz.lorrolin.netmonster.utils.AppPreferences;
import listener.RuleListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseToolbarFragment implements RuleListener, SingleChoiceDialog.ChoiceListener {
    /**
     * Key under which onSaveInstanceState stores the rules list and onViewCreated reads it back.
     */
    private static final String RULES_KEY = "rules";

    /**
     * Request codes handed to SingleChoiceDialog and matched in onDialogResult to tell a field
     * choice from an operator choice.
     */
    private static final int REQUEST_FIELD = 1;
    private static final int REQUEST_VALUE = 2;
    /**
     * Value of editingPosition while no dialog result is pending.
     */
    private static final int NO_POSITION = -1;

    private RadioGroup sourceGroup;
    private ArrayList<SearchRule> rules = new ArrayList<>(0);
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    /**
     * Filled in onViewCreated in the fixed order GSM, UMTS, LTE, CDMA, NR, TD-SCDMA;
     * buildTechnologyFilter, the preference save and the restore all rely on these indices.
     */
    private CheckBox[] technologyChecks;

    private RulesAdapter adapter;
    /**
     * Index in rules of the row a dialog was opened for; set before each dialog and reset to
     * NO_POSITION once its result is applied.
     */
    private int editingPosition = NO_POSITION;
    private Moshi moshi = (Moshi) KoinJavaComponent.get(Moshi.class);
    /**
     * Serialises SearchBundle for AppPreferences when the search form is saved and restored.
     */
    private JsonAdapter<SearchBundle> bundleAdapter = moshi.adapter(SearchBundle.class);

    /**
     * Static entry point used by AddRuleClickListener; the clicked view is not used.
     */
    public static void onAddRuleClick(SearchFragment fragment, View view) {
        fragment.addRuleFromView(view);
    }

    /**
     * Static entry point used by SearchClickListener; the clicked view is not used.
     */
    public static void onSearchClick(SearchFragment fragment, View view) {
        fragment.searchFromView(view);
    }

    /**
     * Adds a new empty rule and lets the user choose its field.
     */
    void addNewRule() {
        rules.add(new SearchRule());
        // The new rule is last, so its index is size minus one; showFieldDialog reads
        // editingPosition, so it must be set before the dialog opens.
        editingPosition = rules.size() - 1;

        adapter.u(editingPosition);
        showFieldDialog();
    }

    /**
     * Run search
     */
    void performSearch() {
        Uri sourceUri = getSourceUri();
        String fieldsFilter = "";
        List<String> fieldsParts;

        if (rules != null) {
            fieldsParts = new ArrayList<>();

            // Each rule is turned into a condition for the chosen source URI, and rules for which
            // toSqlCondition returns null are left out. The rest are joined with AND: conditions A
            // and B give "A AND B", and no usable rules give "".
            for (SearchRule rule : rules) {
                String sqlString = SearchRuleKt.toSqlCondition(rule, sourceUri);

                if (sqlString != null) {
                    fieldsParts.add(sqlString);
                }
            }

            fieldsFilter = TextUtils.join(" AND ", fieldsParts);
        }

        // Build technology rules
        String technologyFilter = buildTechnologyFilter();

        String filter;

        // With only a field part, that part is the filter; with only a technology part or neither,
        // the technology part is used, which may be "". With both, fields "A" and technologies " (
        // T1 OR T2 ) " give "A AND  ( T1 OR T2 ) ".
        if (TextUtils.isEmpty(fieldsFilter)) {
            // No fields, only technologies
            filter = technologyFilter;
        } else if (TextUtils.isEmpty(technologyFilter)) {
            // Fields present but no technologies
            filter = fieldsFilter;
        } else {
            // Fields and technologies are present
            if (TextUtils.isEmpty(fieldsFilter) || TextUtils.isEmpty(technologyFilter)) {
                filter = "";
            } else {
                filter = fieldsFilter + " AND " + technologyFilter;
            }
        }

        Log.d("SEARCH PARAMS", "Uri: " + getSourceUri());
        Log.d("SEARCH PARAMS", filter + "");

        // Hide keyboard if present
        if (isAttached()) {
            ContextUtilKt.hideKeyboard(E0(), recyclerView);
        }

        // An empty filter is passed as is, together with CAUGHT or IMPORTED from the same radio
        // group that chose the URI.
        SearchResultsFragment fragment = SearchResultsFragment.newInstance(filter, getSourceType());
        getHostActivity().showFragment(fragment, true);
    }

    /**
     * Shows dialog containing all available SearchFields to apply condition to
     */
    private void showFieldDialog() {
        // Preselects the current field of the rule at editingPosition, so editingPosition must
        // point at an existing rule; the choice returns in onDialogResult as REQUEST_FIELD.
        SingleChoiceDialog choiceDialog = SingleChoiceDialog.Companion.newInstance(
                null,
                SearchField.options(),
                SearchField.indexOf(rules.get(editingPosition).getField()),
                this,
                REQUEST_FIELD
        );

        choiceDialog.i4(W0(), "SingleChoiceDialog");
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.fragment_search;
    }

    @Override
    public void onFieldClick(View view) {
        // Stores which row was tapped so that onDialogResult later updates that rule.
        editingPosition = recyclerView.getLayoutManager().s0(view);
        showFieldDialog();
    }

    /**
     * User clicked on operator
     */
    @Override
    public void onValueClick(View view) {
        editingPosition = recyclerView.getLayoutManager().s0(view);
        SearchRule rule = rules.get(editingPosition);
        // Operator options depend on the field through FilterOperator.optionsFor, so a rule
        // without a field gets the field dialog first instead.
        if (rule.getField() != null) {
            SingleChoiceDialog choiceDialog = SingleChoiceDialog.Companion.newInstance(
                    null,
                    FilterOperator.optionsFor(rule.getField()),
                    FilterOperator.indexOf(rule.getOperator()),
                    this,
                    REQUEST_VALUE
            );

            choiceDialog.i4(W0(), "SingleChoiceDialog");

        } else {
            showFieldDialog();
        }
    }

    @Override
    public void onRemoveClick(View view) {
        int position = recyclerView.getLayoutManager().s0(view);
        // The rule is removed from the list before the adapter is told about the same position;
        // editingPosition is not changed here.
        rules.remove(position);
        adapter.A(position);
    }

    private void addRuleFromView(View view) {
        addNewRule();
    }

    private void searchFromView(View view) {
        performSearch();
    }

    /**
     * Returns condition matching checked technologies or empty string when all or none are checked
     */
    private String buildTechnologyFilter() {
        List<String> technologies = new ArrayList<>();

        // Each call records a checked box and returns its state; the order matches
        // technologyChecks.
        boolean isGsm = appendTechnologyRule(technologyChecks[0], NetworkType.GSM, technologies);
        boolean isUmts = appendTechnologyRule(technologyChecks[1], NetworkType.UMTS, technologies);
        boolean isLte = appendTechnologyRule(technologyChecks[2], NetworkType.LTE, technologies);
        boolean isCdma = appendTechnologyRule(technologyChecks[3], NetworkType.CDMA, technologies);
        boolean isNr = appendTechnologyRule(technologyChecks[4], NetworkType.NR, technologies);
        boolean isTdsmda = appendTechnologyRule(technologyChecks[5], NetworkType.TDSCDMA, technologies);

        // All six checked or none checked means no restriction, so "" is returned. Otherwise GSM
        // and LTE checked give " ( technology = "<GSM name>" OR technology = "<LTE name>" ) ",
        // with spaces on both sides of the parentheses.
        if ((isGsm && isUmts && isLte && isCdma && isNr && isTdsmda)
                || (!isGsm && !isUmts && !isLte && !isCdma && !isNr && !isTdsmda)) {
            return "";
        } else {
            return " ( " + TextUtils.join(" OR ", technologies) + " ) ";
        }
    }

    private boolean appendTechnologyRule(CheckBox checkBox, NetworkType type, List<String> technologies) {
        if (checkBox.isChecked()) {
            // The type's db name is wrapped in double quotes and compared with the technology
            // column.
            technologies.add("technology = \"" + type.getDbName() + "\"");

            return true;
        }

        return false;
    }

    @Override
    public void j2() {
        super.j2();

        // Hide keyboard if present
        if (isAttached()) {
            ContextUtilKt.hideKeyboard(E0(), recyclerView);
        }

        // Cache result
        if (rules != null) {
            // Persists the rules, the six check states in array order and the checked source id;
            // onViewCreated reads this bundle back whenever the saved state holds no rules.
            AppPreferences.setSearchBundle(
                    bundleAdapter,
                    new SearchBundle(
                            rules,
                            technologyChecks[0].isChecked(),
                            technologyChecks[1].isChecked(),
                            technologyChecks[2].isChecked(),
                            technologyChecks[3].isChecked(),
                            technologyChecks[4].isChecked(),
                            technologyChecks[5].isChecked(),
                            sourceGroup.getCheckedRadioButtonId()
                    )
            );
        }
    }

    @Override
    public void o2() {
        super.o2();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the rules go into the saved state; the checkbox and source choices are restored
        // from AppPreferences only when no rules were saved.
        outState.putParcelableArrayList(RULES_KEY, rules);
        super.onSaveInstanceState(outState);
    }

    private CellCategory getSourceType() {
        // Any id other than search_caught, including -1 when nothing is checked, selects imported
        // data; getSourceUri uses the same test, so type and URI always agree.
        if (sourceGroup.getCheckedRadioButtonId() == R.id.search_caught) {
            return CellCategory.CAUGHT;
        } else {
            return CellCategory.IMPORTED;
        }
    }

    private Uri getSourceUri() {
        if (sourceGroup.getCheckedRadioButtonId() == R.id.search_caught) {
            return CaughtContract.CONTENT_URI;
        } else {
            return ImportedContract.CONTENT_URI;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up before state is restored, because the restore writes into the
        // checkboxes and the radio group.
        sourceGroup = view.findViewById(R.id.search_group);
        recyclerView = view.findViewById(R.id.search_rules);
        fab = view.findViewById(R.id.search_fab);

        technologyChecks = new CheckBox[] {
                (CheckBox) view.findViewById(R.id.search_tech_gsm),
                (CheckBox) view.findViewById(R.id.search_tech_umts),
                (CheckBox) view.findViewById(R.id.search_tech_lte),
                (CheckBox) view.findViewById(R.id.search_tech_cdma),
                (CheckBox) view.findViewById(R.id.search_tech_nr),
                (CheckBox) view.findViewById(R.id.search_tech_tdscdma)
        };

        view.findViewById(R.id.search_add_rule).setOnClickListener(new AddRuleClickListener(this));
        view.findViewById(R.id.search_fab).setOnClickListener(new SearchClickListener(this));

        ((AppCompatActivity) getHostActivity()).setSupportActionBar((Toolbar) view.findViewById(R.id.action_bar));
        ((AppCompatActivity) getHostActivity()).b0().X(true);

        // Rules from the saved instance state win. Otherwise the last bundle stored in
        // AppPreferences supplies the rules, the six checks and the source, and its rules are
        // copied into a new ArrayList, which add and remove then change in place.
        if (savedInstanceState != null && savedInstanceState.containsKey(RULES_KEY) && savedInstanceState.getParcelableArrayList(RULES_KEY) != null) {
            rules = savedInstanceState.getParcelableArrayList(RULES_KEY);
        } else {
            SearchBundle bundle = AppPreferences.getSearchBundle(bundleAdapter);
            rules = new ArrayList<>(bundle.getRules());

            technologyChecks[0].setChecked(bundle.isGsm());
            technologyChecks[1].setChecked(bundle.isUmts());
            technologyChecks[2].setChecked(bundle.isLte());
            technologyChecks[3].setChecked(bundle.isCdma());
            technologyChecks[4].setChecked(bundle.isNr());
            technologyChecks[5].setChecked(bundle.isTdscdma());

            sourceGroup.check(bundle.getSourceId());
        }

        if (rules != null && !rules.isEmpty()) {
            fab.y();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(E0());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given the list held in rules at this point, so it must be created after
        // the restore above.
        adapter = new RulesAdapter(rules, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDialogResult(int requestCode, int selectedOption, @NonNull String optionDescription) {
        // An unknown requestCode changes no rule and leaves editingPosition as it is.
        switch (requestCode) {
            case REQUEST_FIELD:
                // selectedOption indexes SearchField.values() directly, so this relies on
                // SearchField.options() listing fields in the same order.
                rules.get(editingPosition).setField(SearchField.values()[selectedOption]);
                adapter.s(editingPosition);
                editingPosition = NO_POSITION;
                break;
            case REQUEST_VALUE:
                // The operator is found by its description rather than by index, since the offered
                // list comes from optionsFor(field) and can differ per field.
                rules.get(editingPosition).setOperator(FilterOperator.fromDescription(optionDescription));
                adapter.s(editingPosition);
                editingPosition = NO_POSITION;
                break;

        }

        fab.y();
    }
}
