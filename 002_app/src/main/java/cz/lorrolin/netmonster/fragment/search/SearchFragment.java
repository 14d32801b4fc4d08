/*
 * Lets the user build a list of search rules, tick technology checkboxes and pick a destination
 * table, then turns all of these into one selection string that SearchResultFragment runs. The
 * `rules` list is shared with the adapter and with the dialog callbacks. `selectedPosition`
 * records which rule a SingleChoiceDialog answer belongs to, so it must be set before any dialog
 * opens. Starting state comes from the saved-instance bundle when one exists, and otherwise from
 * the stored SearchBundle. onPause writes the rules and widget state back to preferences.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.settings.AppPreferences;
import app.view.callbacks.CellViewCallbacks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.adapter.SearchAdapter;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.ImportedCell;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;
import cz.lorrolin.netmonster.model.FilterOperation;
import cz.lorrolin.netmonster.model.SearchBundle;
import cz.lorrolin.netmonster.model.SearchField;
import cz.lorrolin.netmonster.model.SearchRule;
import cz.lorrolin.netmonster.model.SearchRuleKt;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.SmartLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchFragment extends BaseToolbarFragment implements CellViewCallbacks, SingleChoiceDialog.OnSingleChoiceListener {

    /**
     * Rules
     */
    private static final String RULES_KEY = "rules";
    /**
     * The same list object is handed to SearchAdapter, so every add or remove here must be paired
     * with the matching adapter notify call at the same index.
     */
    private ArrayList<SearchRule> rules;

    @BindView(R.id.rules_recycler)
    RecyclerView mRecyclerView;
    private SearchAdapter adapter;
    /**
     * Reads and writes the SearchBundle through AppPreferences, both on first load and in onPause.
     */
    private final JsonAdapter<SearchBundle> searchBundleStore = new Moshi.Builder().build().adapter(SearchBundle.class);

    /**
     * Index order is fixed as 2G, 3G, 4G, CDMA; onViewCreated, onPause and buildWhereClause all
     * address the boxes by these indices.
     */
    @BindViews({R.id.search_2G, R.id.search_3G, R.id.search_4G, R.id.search_CDMA})
    CheckBox[] mCheckBoxes;

    @BindView(R.id.destination_group)
    RadioGroup mDestination;

    @BindView(R.id.fab_search)
    FloatingActionButton mFab;

    private static final int NONE = -1;
    private static final int REQUEST_FIELD = 1;
    private static final int REQUEST_VALUE = 2;
    /**
     * Index of the rule whose dialog is open, or NONE; dialog answers read it and reset it to
     * NONE.
     */
    private int selectedPosition = NONE;

    public SearchFragment() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_search_rules;
    }

    @Override
    public void onSingleChoiceSelected(int requestCode, int which, String value) {
        // An unknown request code changes no rule and only re-shows the FAB; for the known codes,
        // `selectedPosition` must still be a valid index, because `rules.get(NONE)` would throw.
        switch (requestCode) {
            case REQUEST_VALUE:
                // The dialog returns the display text, which FilterOperation.fromDisplayPart maps
                // back to an operation.
                rules.get(selectedPosition).setOperation(FilterOperation.fromDisplayPart(value));
                adapter.notifyItemChanged(selectedPosition);

                selectedPosition = NONE;
                break;
            case REQUEST_FIELD:
                // The answer index goes straight into SearchField.values(), so
                // SearchField.getDisplayNames() must list fields in the enum's order.
                rules.get(selectedPosition).applyTarget(SearchField.values()[which]);
                adapter.notifyItemChanged(selectedPosition);

                selectedPosition = NONE;
                break;
        }

        // The FAB is shown after any answer, so searching becomes possible even if the screen
        // opened with no rules.
        mFab.show();
    }

    @Override
    public void onViewClicked(View view) {
        // Get position
        selectedPosition = mRecyclerView.getLayoutManager().getPosition(view);

        SearchRule rule = rules.get(selectedPosition);
        // A rule that already has a field gets the operation dialog, listing only the operations
        // for that field with the current one preselected; a rule with no field must get a field
        // first.
        if (rule.getTarget() != null) {
            // Select value
            SingleChoiceDialog
                    .newInstanceWithRequestCode(null, FilterOperation.getDisplayPartsFor(rule.getTarget()),
                            FilterOperation.indexOf(rule.getOperation()), this, REQUEST_VALUE)
                    .show(getParentFragmentManager(), "SingleChoiceDialog");
        } else {
            // Select field
            showFieldDialog();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Get last state
        if (savedInstanceState != null && savedInstanceState.containsKey(RULES_KEY)
                && savedInstanceState.getParcelableArrayList(RULES_KEY) != null) {
            // The restored list replaces the stored rules; the checkboxes and the radio group are
            // not set from preferences on this path.
            rules = savedInstanceState.getParcelableArrayList(RULES_KEY);
        } else {
            // Load saved settings
            SearchBundle settings = AppPreferences.getSearchBundle(searchBundleStore);
            // Copied into an ArrayList so the field has the type putParcelableArrayList needs and
            // can be grown and shrunk here.
            rules = new ArrayList<>(settings.getRules());

            // Filters
            mCheckBoxes[0].setChecked(settings.isTechnology2G());
            mCheckBoxes[1].setChecked(settings.isTechnology3G());
            mCheckBoxes[2].setChecked(settings.isTechnology4G());
            mCheckBoxes[3].setChecked(settings.isTechnologyCD());

            // Destination
            mDestination.check(settings.getTarget());
        }

        // With no rules, the FAB keeps whatever visibility it already has.
        if (rules != null && !rules.isEmpty()) {
            // Has some custom rules, let the user see search button
            mFab.show();
        }

        // Setup list of rules
        mRecyclerView.setLayoutManager(new SmartLinearLayoutManager(getContext()));
        // Passing `this` as the callbacks routes item clicks, attaches and detaches back to
        // onViewClicked, onViewAttached and onViewDetached.
        adapter = new SearchAdapter(rules, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewAttached(View view) {
        // Get position
        selectedPosition = mRecyclerView.getLayoutManager().getPosition(view);
        // Uses the position just computed, so the field answer lands on this rule.
        showFieldDialog();
    }

    @Override
    public void onViewDetached(View view) {
        // Get position
        int position = mRecyclerView.getLayoutManager().getPosition(view);

        // Remove from list & adapter
        rules.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the rule list goes into the bundle; checkbox and destination state are not written
        // here.
        outState.putParcelableArrayList(RULES_KEY, rules);
        super.onSaveInstanceState(outState);
    }

    /**
     * Preselects the index of the rule's current field, and relies on `selectedPosition` having
     * been set by the caller.
     */
    private void showFieldDialog() {
        SingleChoiceDialog
                .newInstanceWithRequestCode(null, SearchField.getDisplayNames(),
                        SearchField.indexOf(rules.get(selectedPosition)
                                .getTarget()), this, REQUEST_FIELD)
                .show(getParentFragmentManager(), "SingleChoiceDialog");
    }

    @OnClick(R.id.add_rule)
    void onAddClick() {
        rules.add(new SearchRule());
        // A new rule is appended at the end, for example index 2 when two rules exist, and the
        // field dialog then edits it.
        selectedPosition = rules.size() - 1;
        adapter.notifyItemInserted(selectedPosition);
        showFieldDialog();
    }

    @OnClick(R.id.fab_search)
    void onSeachClick() {
        // Remove all invalid rules (those without a selection); the others give the clauses
        List<String> clauses = new ArrayList<>();
        if (rules != null) {
            Iterator<SearchRule> iterator = rules.iterator();
            while (iterator.hasNext()) {
                // A null clause marks a rule with nothing selected; it is removed from the shared
                // list itself, so it is also gone from later saves.
                String clause = SearchRuleKt.toSelection(iterator.next(), getTargetUri());
                if (clause == null) {
                    iterator.remove();
                } else {
                    clauses.add(clause);
                }
            }
        }

        // Process user rules
        String params = rules != null ? TextUtils.join(" AND ", clauses) : "";
        String template = buildWhereClause();

        // No rule clauses means the technology filter alone, possibly empty; both present gives
        // rules AND filter; an empty filter leaves the rule clauses as they are.
        if (TextUtils.isEmpty(params)) {
            params = template;
        } else if (!TextUtils.isEmpty(template)) {
            if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(template)) {
                params = params + " AND " + template;
            } else {
                params = "";
            }
        }

        Log.d("SEARCH PARAMS", "Uri: " + getTargetUri());
        Log.d("SEARCH PARAMS", params + "");

        // Hide keyboard and transfer to fragment's detail
        if (isReady()) {
            CoreUtils.hideKeyboard(getContext(), mRecyclerView);
        }

        // The result screen gets the finished selection and the same table Uri the clauses were
        // built for.
        SearchResultFragment fragment = SearchResultFragment.newInstance(params, getTargetUri());
        getBaseActivity().replaceFragment(fragment, true, true);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hide keyboard
        if (isReady()) {
            CoreUtils.hideKeyboard(getContext(), mRecyclerView);
        }

        // Save rules
        if (rules != null) {
            // This screen has no 5G and TD-SCDMA boxes: their stored choices stay
            SearchBundle stored = AppPreferences.getSearchBundle(searchBundleStore);
            // The destination is stored as the raw radio button id, which onViewCreated passes
            // back to mDestination.check.
            AppPreferences.saveSearchBundle(searchBundleStore, new SearchBundle(
                    rules,
                    mCheckBoxes[0].isChecked(),
                    mCheckBoxes[1].isChecked(),
                    mCheckBoxes[2].isChecked(),
                    mCheckBoxes[3].isChecked(),
                    stored.isTechnology5G(),
                    stored.isTechnologyTD(),
                    mDestination.getCheckedRadioButtonId()
            ));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(NONE);
    }

    /**
     * Builds where clause based on technology checkboxes
     *
     * @return Where clause, empty when all or none are checked
     */
    private String buildWhereClause() {
        List<String> builder = new ArrayList<>();
        boolean has2G = addTechnologyFilter(mCheckBoxes[0], Technology.GSM, builder);
        boolean has3G = addTechnologyFilter(mCheckBoxes[1], Technology.UMTS, builder);
        boolean has4G = addTechnologyFilter(mCheckBoxes[2], Technology.LTE, builder);
        boolean hasCDMA = addTechnologyFilter(mCheckBoxes[3], Technology.CDMA, builder);

        // A filter is built only when some but not all boxes are ticked. For example, 2G and 4G
        // give " ( technology = "GSM ordinal" OR technology = "LTE ordinal" ) ".
        if ((!has2G || !has3G || !has4G || !hasCDMA) && (has2G || has3G || has4G || hasCDMA)) {
            return " ( " + TextUtils.join(" OR ", builder) + " ) ";
        } else {
            return "";
        }
    }

    /**
     * Builds technology filter for specific checkbox
     *
     * @param box       Checkbox
     * @param type      Technology represented by checkbox
     * @param container List the filter is added to
     * @return Whether checkbox was selected
     */
    private boolean addTechnologyFilter(CheckBox box, Technology type, List<String> container) {
        // The checked state is returned so buildWhereClause can tell the all-ticked case from the
        // none-ticked case.
        boolean isChecked = box.isChecked();
        if (isChecked) {
            // Rows are matched on the enum ordinal (what ContentValuesGenerator writes), so
            // reordering Technology changes which stored rows match.
            container.add("technology = \"" + type.ordinal() + "\"");
            return true;
        } else {
            return false;
        }
    }

    private Uri getTargetUri() {
        // The logged radio button searches CaughtCell. Any other choice, including none, searches
        // ImportedCell.
        return mDestination.getCheckedRadioButtonId() == R.id.radio_logged
                ? CaughtCell.CONTENT_URI : ImportedCell.CONTENT_URI;
    }
}
