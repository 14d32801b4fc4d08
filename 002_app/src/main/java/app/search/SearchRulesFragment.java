/*
 * Lets the user build search rules, tick technologies and pick a destination table, then turns
 * them into a selection string for the results screen. onViewCreated binds the views and fills
 * rules from the instance-state Bundle, or else from the SearchBundle in AppPreferences. It hands
 * that same list to the adapter. Row callbacks open a SingleChoiceDialog for a rule's field or
 * operation, and selectedPosition carries the row until onChoiceSelected applies the pick. onPause
 * stores the state, and runSearch ANDs the rule selections with a technology OR group before
 * navigating. The view fields stay null until onViewCreated runs.
 */
package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.adapter.SearchAdapter;

import app.toolbar.BaseToolbarFragment;
import app.view.callbacks.CellViewCallbacks;
import app.ui.settings.AppPreferences;
import app.cursor.ContextUtilKt;
import app.theme.SingleChoiceDialog;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;

import cell.provider.CaughtCellContract;
import cell.provider.ImportedCellContract;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.kotlin.db.CellTable;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.FilterOperation;
import cz.lorrolin.netmonster.model.SearchBundle;
import cz.lorrolin.netmonster.model.SearchField;
import cz.lorrolin.netmonster.model.SearchRule;
import cz.lorrolin.netmonster.model.SearchRuleKt;
import cz.lorrolin.netmonster.model.Technology;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import presentation.NavigationKt;
import presentation.SearchResultArgs;

/**
 * Fragment that presents a UI for creating custom search rules.
 */
public class SearchRulesFragment extends BaseToolbarFragment implements CellViewCallbacks, SingleChoiceDialog.OnChoiceListener {

    /**
     * Bundle key for the rules list across recreation; onViewCreated reads it before falling back to the
     * stored search.
     */
    public static final String RULES_KEY = "rules";
    /**
     * Request code for the field (type) dialog; onChoiceSelected compares against it to know the
     * pick indexes SearchField.values().
     */
    public static final int REQUEST_POSITION = 1;
    /**
     * Request code for the operation dialog; onChoiceSelected maps the chosen text back through
     * FilterOperation.fromDisplayPart.
     */
    public static final int REQUEST_OPTION = 2;

    /**
     * Sentinel for selectedPosition meaning no row is waiting for a dialog result.
     */
    public static final int NO_POSITION = -1;

    public RadioGroup destinationGroup;
    public RecyclerView rulesRecycler;
    public FloatingActionButton searchFab;
    /**
     * Set in onViewCreated; onPause, onViewCreated's restore branch and buildTechnologyFilter all
     * index it from 0 to 5.
     */
    public CheckBox[] technologyBoxes;

    /**
     * Replaced in onViewCreated; the adapter holds this same list, so reassigning it after onViewCreated would leave the
     * two out of step.
     */
    public ArrayList<SearchRule> rules = new ArrayList<>(0);
    /**
     * Created in onViewCreated over the rules list; each add, remove or change of a rule here is
     * followed by the matching notify call.
     */
    public SearchAdapter rulesAdapter;

    /**
     * Last selected rule item
     * Is cleared at the end of dialog selection
     */
    public int selectedPosition = NO_POSITION;

    /**
     * Moshi adapter built without custom adapters; it serializes the SearchBundle that onPause
     * saves and onViewCreated loads through AppPreferences.
     */
    public JsonAdapter<SearchBundle> searchBundleStore = new Moshi.Builder().build().adapter(SearchBundle.class);

    @Override
    public Integer getLayoutResId() {
        return R.layout.fragment_search_rules;
    }

    @Override
    public void onViewClicked(View view) {
        // Stores the row so onChoiceSelected can find the rule later. A rule without a target gets
        // the field dialog first, because the operation list is built from the target.
        selectedPosition = rulesRecycler.getLayoutManager().getPosition(view);
        SearchRule item = rules.get(selectedPosition);
        if (item.getTarget() == null) {
            showTypeDialog();
        } else {
            // Offers only the operations valid for this target, with the rule's current operation
            // preselected by its index.
            SingleChoiceDialog.create(
                    null,
                    FilterOperation.getDisplayPartsFor(item.getTarget()),
                    FilterOperation.indexOf(item.getOperation()),
                    this,
                    REQUEST_OPTION
            ).show(getParentFragmentManager(), "SingleChoiceDialog");
        }
    }

    @Override
    public void onViewAttached(View view) {
        // Unlike onViewClicked, this callback always opens the field dialog, even when the rule
        // already has a target.
        selectedPosition = rulesRecycler.getLayoutManager().getPosition(view);
        showTypeDialog();
    }

    @Override
    public void onViewDetached(View view) {
        // Removes the rule at the view's current position and notifies the adapter at that same
        // index, so list and adapter stay in step; selectedPosition is not touched.
        int position = rulesRecycler.getLayoutManager().getPosition(view);
        rules.remove(position);
        rulesAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onChoiceSelected(int requestCode, int position, @NonNull String choice) {
        // The dialog's position indexes SearchField.values(), so getDisplayNames must list fields
        // in that same order; for example, a pick at 2 applies values()[2].
        if (requestCode == REQUEST_POSITION) {
            rules.get(selectedPosition).applyTarget(SearchField.values()[position]);
            rulesAdapter.notifyItemChanged(selectedPosition);
            selectedPosition = NO_POSITION;
        } else if (requestCode == REQUEST_OPTION) {
            // Uses the choice text rather than the position, because the operation list shown
            // depends on the target.
            rules.get(selectedPosition).setOperation(FilterOperation.fromDisplayPart(choice));
            rulesAdapter.notifyItemChanged(selectedPosition);
            selectedPosition = NO_POSITION;
        }

        // Runs for any request code, so once a rule gets its first choice the search button
        // becomes available.
        searchFab.show();
    }

    /**
     * Shows "choose rule" dialog so user can select of which type his rule should look like
     */
    public final void showTypeDialog() {
        // Reads rules at selectedPosition, so callers must set it first; addNewRule, onViewClicked
        // and onViewAttached each do.
        SingleChoiceDialog.create(
                null,
                SearchField.getDisplayNames(),
                SearchField.indexOf(rules.get(selectedPosition).getTarget()),
                this,
                REQUEST_POSITION
        ).show(getParentFragmentManager(), "SingleChoiceDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Keyboard is hidden only when isReadyToDisplay reports true.
        if (isReadyToDisplay()) {
            ContextUtilKt.hideKeyboard(getContext(), rulesRecycler);
        }

        if (rules != null) {
            // Saved on every pause so that a later onViewCreated without instance state shows the
            // same rules, checkboxes and destination. The box indices follow the same order that
            // the restore branch reads back.
            SearchBundle bundle = new SearchBundle(
                    rules,
                    technologyBoxes[0].isChecked(),
                    technologyBoxes[1].isChecked(),
                    technologyBoxes[2].isChecked(),
                    technologyBoxes[3].isChecked(),
                    technologyBoxes[4].isChecked(),
                    technologyBoxes[5].isChecked(),
                    destinationGroup.getCheckedRadioButtonId()
            );
            AppPreferences.saveSearchBundle(searchBundleStore, bundle);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the rules list goes into the Bundle; onViewCreated prefers it over the stored
        // SearchBundle when present.
        outState.putParcelableArrayList(RULES_KEY, rules);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        destinationGroup = view.findViewById(R.id.destination_group);
        rulesRecycler = view.findViewById(R.id.rules_recycler);
        searchFab = view.findViewById(R.id.fab_search);
        // This order fixes the indices used in onPause, the restore below and buildTechnologyFilter;
        // change them together.
        technologyBoxes = new CheckBox[]{
                view.findViewById(R.id.search_2G),
                view.findViewById(R.id.search_3G),
                view.findViewById(R.id.search_4G),
                view.findViewById(R.id.search_CDMA),
                view.findViewById(R.id.search_5G),
                view.findViewById(R.id.search_TDSCDMA),
        };

        // Both buttons reach the same methods as onAddRuleClick and onSearchClick.
        view.findViewById(R.id.add_rule).setOnClickListener(new AddRuleClickListener(this));
        view.findViewById(R.id.fab_search).setOnClickListener(new SearchClickListener(this));

        // Makes this layout's toolbar the activity's action bar and shows the up arrow.
        getBaseActivity().setSupportActionBar(view.findViewById(R.id.toolbar));
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load saved data if any
        if (savedInstanceState != null && savedInstanceState.containsKey(RULES_KEY)
                && savedInstanceState.getParcelableArrayList(RULES_KEY) != null
        ) {
            // Checkboxes and destination are not set in this branch; only the rules list comes
            // from the Bundle.
            rules = savedInstanceState.getParcelableArrayList(RULES_KEY);
        } else {
            // User existing rules
            SearchBundle search = AppPreferences.getSearchBundle(searchBundleStore);
            // Copies the stored rules into a new ArrayList, which the adapter then shares and
            // mutates.
            rules = new ArrayList<>(search.getRules());
            technologyBoxes[0].setChecked(search.isTechnology2G());
            technologyBoxes[1].setChecked(search.isTechnology3G());
            technologyBoxes[2].setChecked(search.isTechnology4G());
            technologyBoxes[3].setChecked(search.isTechnologyCD());
            technologyBoxes[4].setChecked(search.isTechnology5G());
            technologyBoxes[5].setChecked(search.isTechnologyTD());
            // getTarget holds the radio button id that onPause took from getCheckedRadioButtonId.
            destinationGroup.check(search.getTarget());
        }

        // Shows the search button only when at least one rule exists; with none, this method
        // leaves it as it is.
        if (rules != null && !rules.isEmpty()) {
            searchFab.show();
        }

        rulesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built after rules gets its final value for this view, so the adapter and the fragment
        // share one list.
        rulesAdapter = new SearchAdapter(rules, this);
        rulesRecycler.setAdapter(rulesAdapter);

        // Gives the add button and the search button inset margins, with sizes taken from
        // dimension resources.
        NavigationKt.setInsetMargins(view.findViewById(R.id.add_rule), 2, 0, 0, 0, requireContext().getResources().getDimensionPixelSize(R.dimen.space_84));
        NavigationKt.setInsetMargins(searchFab, 2,
                requireContext().getResources().getDimensionPixelSize(R.dimen.space_16),
                requireContext().getResources().getDimensionPixelSize(R.dimen.space_16),
                requireContext().getResources().getDimensionPixelSize(R.dimen.space_16),
                requireContext().getResources().getDimensionPixelSize(R.dimen.space_16));

        // Applies window-inset padding to the app bar.
        NavigationKt.applyWindowInsetsPadding(view.findViewById(R.id.app_bar), 129);
    }

    /**
     * Adds new search rule
     */
    public void addNewRule() {
        // Appends an empty rule, selects it and opens the field dialog at once; with two rules
        // already present, the new one gets index 2.
        rules.add(new SearchRule());
        selectedPosition = rules.size() - 1;
        rulesAdapter.notifyItemInserted(selectedPosition);
        showTypeDialog();
    }

    /**
     * Runs search for custom queries
     */
    public void runSearch() {
        // The destination's content URI is passed to every toSelection call, so each rule is built
        // against the chosen table.
        Uri searchUri = getSearchUri();
        String query = null;

        // Add rules
        if (rules != null) {
            List<String> queries = new ArrayList<>();
            for (SearchRule rule : rules) {
                // Rules whose toSelection returns null are left out of the query.
                String q = SearchRuleKt.toSelection(rule, searchUri);
                if (q != null) {
                    queries.add(q);
                }
            }
            // Example: selections "a" and "b" become "a AND b"; an empty list gives "".
            query = TextUtils.join(" AND ", queries);
        }

        // Add ending
        String technologyQuery = buildTechnologyFilter();
        // With no rule selections the technology filter stands alone; otherwise it is appended,
        // e.g. "a AND  ( technology = \"x\" ) ".
        if (TextUtils.isEmpty(query)) {
            query = technologyQuery;
        } else if (!TextUtils.isEmpty(technologyQuery)) {
            query += " AND " + technologyQuery;
        }

        if (query == null) {
            query = "";
        }

        if (isReadyToDisplay()) {
            ContextUtilKt.hideKeyboard(getContext(), rulesRecycler);
        }

        SearchResultArgs args = new SearchResultArgs(query, getCellTable());
        // The third argument is an EmptyResultMapper, whose invoke casts its argument to
        // NavOptionsBuilder and returns null.
        NavigationKt.navigateToRoute(
                Navigation.findNavController(requireActivity(), R.id.container),
                args,
                new EmptyResultMapper(0)
        );
    }

    /**
     * Same action as AddRuleClickListener, taking the clicked view as a parameter.
     */
    public final void onAddRuleClick(View view) {
        addNewRule();
    }

    /**
     * Same action as SearchClickListener, taking the clicked view as a parameter.
     */
    public final void onSearchClick(View view) {
        runSearch();
    }

    public final Uri getSearchUri() {
        // Only radio_logged selects the caught table; any other id, including none checked,
        // selects the imported one. getCellTable uses the same test and must stay in step.
        if (destinationGroup.getCheckedRadioButtonId() == R.id.radio_logged) {
            return CaughtCellContract.contentUri;
        } else {
            return ImportedCellContract.contentUri;
        }
    }

    public final CellTable getCellTable() {
        // Must agree with getSearchUri so that the query and the table passed to the results
        // screen refer to the same source.
        if (destinationGroup.getCheckedRadioButtonId() == R.id.radio_logged) {
            return CellTable.CAUGHT;
        } else {
            return CellTable.IMPORTED;
        }
    }

    /**
     * Constructs WHERE query for supported technologies
     */
    @NonNull
    public final String buildTechnologyFilter() {
        // Each checked box adds one comparison, in box order. All six checked or none checked
        // return "", since neither restricts anything. Example: only the 4G and 5G boxes give " (
        // technology = \"<LTE db name>\" OR technology = \"<NR db name>\" ) ".
        List<String> supported = new ArrayList<>();
        boolean filterGsm = appendTechnologyRule(technologyBoxes[0], Technology.GSM, supported);
        boolean filterUmts = appendTechnologyRule(technologyBoxes[1], Technology.UMTS, supported);
        boolean filterLte = appendTechnologyRule(technologyBoxes[2], Technology.LTE, supported);
        boolean filterCdma = appendTechnologyRule(technologyBoxes[3], Technology.CDMA, supported);
        boolean filterNr = appendTechnologyRule(technologyBoxes[4], Technology.NR, supported);
        boolean filterTdscdma = appendTechnologyRule(technologyBoxes[5], Technology.TDSCDMA, supported);

        if ((filterGsm && filterUmts && filterLte && filterCdma && filterNr && filterTdscdma) ||
                !(filterGsm || filterUmts || filterLte || filterCdma || filterNr || filterTdscdma)
        ) {
            return "";
        }

        return " ( " + TextUtils.join(" OR ", supported) + " ) ";
    }

    public final boolean appendTechnologyRule(@NonNull CheckBox checkBox, @NonNull Technology technology, @NonNull List<String> supported) {
        if (checkBox.isChecked()) {
            // The technology's database name is inserted inside double quotes as the compared
            // value.
            supported.add("technology = \"" + technology.getDbName() + "\"");
            return true;
        }
        return false;
    }

    /**
     * Ignores the builder and returns null, like EmptyResultMapper.invoke.
     */
    public static Unit createEmptyPresenter(NavOptionsBuilder p) {
        return null;
    }

}
