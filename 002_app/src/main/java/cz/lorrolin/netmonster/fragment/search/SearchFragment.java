package cz.lorrolin.netmonster.fragment.search;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.common.app.adapter.RulesAdapter;
import core.common.app.listener.RuleItemListener;
import core.common.app.model.NetworkType;
import core.common.app.model.RuleField;
import core.common.app.model.RuleValueCodec;
import core.common.app.model.SearchRule;
import core.common.app.model.SearchSettings;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.database.AllCellsContract;
import cz.lorrolin.netmonster.database.CellTable;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.fragment.base.BaseFragment;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.Settings2;
import cz.lorrolin.netmonster.utils.SmartLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen where the user composes search rules, picks technologies and a destination, then opens
 * the results. It listens to every rule row and to both choice dialogs, which are told apart by
 * request code.
 */
public class SearchFragment extends BaseFragment implements RuleItemListener, SingleChoiceDialog.OnSingleChoiceListener {

    /**
     * Rules
     */
    private static final String RULES_KEY = "rules";
    private ArrayList<SearchRule> rules;

    @BindView(R.id.rules_recycler)
    RecyclerView mRecyclerView;
    private RulesAdapter adapter;

    @BindViews({R.id.search_2G, R.id.search_3G, R.id.search_4G, R.id.search_CDMA})
    CheckBox[] mCheckBoxes;

    @BindView(R.id.destination_group)
    RadioGroup mDestination;

    @BindView(R.id.fab_search)
    FloatingActionButton mFab;

    /**
     * selectedPosition is the row whose choice dialog is open. NONE means no answer is pending.
     */
    private static final int NONE = -1;
    private static final int REQUEST_FIELD = 1;
    private static final int REQUEST_VALUE = 2;
    private int selectedPosition = NONE;

    public SearchFragment() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_rules;
    }

    @Override
    public void onSingleChoiceSelected(int requestCode, int which, String value) {
        // The answer is written into the row at selectedPosition, which is then reset to NONE so a
        // later answer cannot hit a stale row. An unknown request code leaves the position as it
        // was.
        switch (requestCode) {
            case REQUEST_VALUE:
                rules.get(selectedPosition).setValue(RuleValueCodec.fromChoice(value));
                adapter.d(selectedPosition);

                selectedPosition = NONE;
                break;
            case REQUEST_FIELD:
                // The answer index goes straight into RuleField.values(), so
                // RuleField.getChoices() must list fields in the enum's order.
                rules.get(selectedPosition).setField(RuleField.values()[which]);
                adapter.d(selectedPosition);

                selectedPosition = NONE;
                break;
        }

        mFab.f();
    }

    @Override
    public void onRuleValueClick(View view) {
        // Get position
        selectedPosition = mRecyclerView.getLayoutManager().p(view);

        SearchRule rule = rules.get(selectedPosition);
        // A rule without a field has no value choices yet, so the field is asked for first.
        if (rule.getField() != null) {
            // Select value
            SingleChoiceDialog
                    .newInstanceWithRequestCode(null, RuleValueCodec.getChoices(rule.getField()),
                            RuleValueCodec.toChoice(rule.getValue()), this, REQUEST_VALUE)
                    .a(D(), "SingleChoiceDialog");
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
                && ((ArrayList<SearchRule>) savedInstanceState.getParcelableArrayList(RULES_KEY))
                != null) {
            rules = savedInstanceState.getParcelableArrayList(RULES_KEY);
        } else {
            // Load saved settings
            SearchSettings settings = Settings2.getSearchSettings();
            rules = settings.getRules();

            // Filters
            mCheckBoxes[0].setChecked(settings.hasGsm());
            mCheckBoxes[1].setChecked(settings.hasUmts());
            mCheckBoxes[2].setChecked(settings.hasLte());
            mCheckBoxes[3].setChecked(settings.hasCdma());

            // Destination
            mDestination.check(settings.getDestination());
        }

        if (rules != null && !rules.isEmpty()) {
            // Has some custom rules, let the user see search button
            mFab.f();
        }

        // Setup list of rules
        mRecyclerView.setLayoutManager(new SmartLinearLayoutManager(y()));
        adapter = new RulesAdapter(rules, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRuleFieldClick(View view) {
        // Get position
        selectedPosition = mRecyclerView.getLayoutManager().p(view);
        showFieldDialog();
    }

    @Override
    public void onRuleRemoveClick(View view) {
        // Get position
        int position = mRecyclerView.getLayoutManager().p(view);

        // Remove from list & adapter
        rules.remove(position);
        adapter.f(position);
    }

    @Override
    public void e(Bundle outState) {
        // onViewCreated reads this list back and prefers it over stored settings.
        outState.putParcelableArrayList(RULES_KEY, rules);
        super.e(outState);
    }

    private void showFieldDialog() {
        SingleChoiceDialog
                .newInstanceWithRequestCode(null, RuleField.getChoices(),
                        RuleField.toChoice(rules.get(selectedPosition)
                                .getField()), this, REQUEST_FIELD)
                .a(D(), "SingleChoiceDialog");
    }

    @OnClick(R.id.add_rule)
    void onAddClick() {
        // The new empty rule becomes the selected row, so the field dialog that opens right away
        // fills it in.
        rules.add(new SearchRule());
        selectedPosition = rules.size() - 1;
        adapter.e(selectedPosition);
        showFieldDialog();
    }

    @OnClick(R.id.fab_search)
    void onSeachClick() {
        // Remove all invalid rules
        if (rules != null) {
            Iterator<SearchRule> iterator = rules.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isValid()) {
                    iterator.remove();
                }
            }
        }

        // Process user rules
        String params = rules != null ? TextUtils.join(" AND ", rules) : "";
        String template = buildWhereClause();

        // With no rules, the technology filter alone is used. With neither, the selection is an
        // empty string.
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
        if (isAttached()) {
            MessengerHelper.hideKeyboard(y(), mRecyclerView);
        }

        SearchResultFragment fragment = SearchResultFragment.newInstance(params, getTargetUri());
        getNavigator().showFragment(fragment, true, true);
    }

    @Override
    public void ua() {
        super.ua();

        // Hide keyboard
        if (isAttached()) {
            MessengerHelper.hideKeyboard(y(), mRecyclerView);
        }

        // Save rules
        if (rules != null) {
            Settings2.setSearchSettings(new SearchSettings(
                    rules,
                    mCheckBoxes[0].isChecked(),
                    mCheckBoxes[1].isChecked(),
                    mCheckBoxes[2].isChecked(),
                    mCheckBoxes[3].isChecked(),
                    mDestination.getCheckedRadioButtonId()
            ));
        }
    }

    @Override
    public void va() {
        super.va();
        setTitle(NONE);
    }

    /**
     * Builds where clause based on technology checkboxes
     *
     * @return Where clause, empty when all or none are checked
     */
    private String buildWhereClause() {
        List<String> builder = new ArrayList<>();
        boolean has2G = addTechnologyFilter(mCheckBoxes[0], NetworkType.GSM, builder);
        boolean has3G = addTechnologyFilter(mCheckBoxes[1], NetworkType.UMTS, builder);
        boolean has4G = addTechnologyFilter(mCheckBoxes[2], NetworkType.LTE, builder);
        boolean hasCDMA = addTechnologyFilter(mCheckBoxes[3], NetworkType.CDMA, builder);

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
    private boolean addTechnologyFilter(CheckBox box, NetworkType type, List<String> container) {
        boolean isChecked = box.isChecked();
        if (isChecked) {
            // Rows are matched on the enum ordinal, so reordering NetworkType changes which stored
            // rows match.
            container.add("technology = \"" + type.ordinal() + "\"");
            return true;
        } else {
            return false;
        }
    }

    private Uri getTargetUri() {
        // The logged radio button searches CellTable. Any other choice, including none, searches
        // AllCellsContract.
        return mDestination.getCheckedRadioButtonId() == R.id.radio_logged
                ? CellTable.CONTENT_URI : AllCellsContract.CONTENT_URI;
    }
}
