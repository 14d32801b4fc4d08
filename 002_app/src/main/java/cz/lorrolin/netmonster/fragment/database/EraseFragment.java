package cz.lorrolin.netmonster.fragment.database;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.ImportedCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;
import cz.lorrolin.netmonster.imports.utils.EraseUtils;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.utils.OperatorResolver;
import cz.lorrolin.netmonster.view.CheckBoxView;
import cz.lorrolin.netmonster.view.LoadingView;

import lib.core.model.Operator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Erases logged and/or imported cells from the local database
 */
public class EraseFragment extends BaseToolbarFragment implements CompoundButton.OnCheckedChangeListener, EraseUtils.EraseListener {

    /**
     * Bundle key for the operator set, which is stored as an ArrayList because a Bundle has no
     * parcelable-set form.
     */
    private static final String KEY_OPERATORS = "operators";

    public static EraseFragment newInstance() {
        return new EraseFragment();
    }

    @BindView(R.id.operator_layout)
    LinearLayout mLayoutOperators;

    @BindView(R.id.operators_group)
    LinearLayout mLayoutOperatorsGroup;

    @BindView(R.id.checkbox_all)
    CheckBoxView mCheckAll;

    @BindView(R.id.type_layout)
    RadioGroup mEraseTypeGroup;

    @BindView(R.id.action_erase)
    FloatingActionButton mFab;

    @BindView(R.id.loading_view)
    LoadingView mLoading;

    /**
     * All unique MNCs user has access to.
     */
    private Set<MccMnc> operators;

    /**
     * Set to false while we change checkboxes ourselves so that the change does not trigger
     * our listener again (=> avoiding cyclic checkbox updates).
     */
    private boolean listenerEnabled = true;

    /**
     * A "Erasing!" sign
     */
    private Snackbar snackbar;

    @Override
    protected int getContentView() {
        return R.layout.fragment_database_erase_older;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setToolbarTitle(R.string.toolbar_database_erase);

        // Load operators
        if (operators == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_OPERATORS)) {
            // restore
            ArrayList list = savedInstanceState.getParcelableArrayList(KEY_OPERATORS);
            // If the key holds a null list, operators stays null and is loaded again below.
            if (list != null) {
                operators = new HashSet<>(list);
            }
        }
        if (operators == null) {
            // Queries run on the background handler, and loadOperators posts the result back to
            // the main handler.
            getBaseActivity().getHandlerAsync().post(this::loadOperators);
        } else {
            showOperators(operators);
        }

        // Bind click listener
        mCheckAll.setOnCheckedChangeListener(this);
    }

    /**
     * Loads operators & displays them
     */
    private void loadOperators() {
        // Distinct operators from both cell tables
        Set<MccMnc> operators = new TreeSet<>();

        // GROUP BY is appended to the selection so each MCC/MNC pair yields one row. The TreeSet
        // merges both tables, sorting and dropping duplicates by MccMnc's ordering.
        Cursor cursor = App.getInstance().getContentResolver().query(CaughtCell.CONTENT_URI, null, "_id> 0 GROUP BY mcc, mnc", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                operators.add(CursorConverter.getBaseCell(cursor).getNetworkCode());
            }
            cursor.close();
        }

        cursor = App.getInstance().getContentResolver().query(ImportedCell.CONTENT_URI, null, "_id> 0 GROUP BY mcc, mnc", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                operators.add(CursorConverter.getBaseCell(cursor).getNetworkCode());
            }
            cursor.close();
        }

        // The fragment may have been detached while the queries ran.
        if (isReady()) {
            getBaseActivity().getHandlerUi().post(() -> showOperators(operators));
        }
    }

    /**
     * Shows passed operators (if there is more than 1) to the view
     *
     * @param operators List of distinct operators.
     */
    private void showOperators(Set<MccMnc> operators) {
        mLayoutOperatorsGroup.removeAllViews();
        mLoading.setVisibility(View.GONE);
        if (isReady() && mLayoutOperatorsGroup != null) {
            // With zero or one operator there is nothing to choose, so the section is hidden.
            if (operators.size() > 1) {
                // Show check boxes to allow better granularity (stuff may be erased or kept)
                mLayoutOperators.setVisibility(View.VISIBLE);

                // Checkboxes follow the set's iteration order. onEraseRequest pairs them with
                // operators by index, so both must come from the same set.
                for (MccMnc identity : operators) {
                    CheckBox checkBox = new CheckBoxView(getContext());

                    // It may be possible that our mobile country code database does not contain
                    // the particular code => then we need to use default PLMN (aka MCC+MNC)
                    Operator provider = OperatorResolver.resolve(identity.getOriginal());
                    checkBox.setText(identity.getOriginal() + (provider != null ? " - " + provider.getName() : ""));
                    // Each item box reports to onCheckedChanged so the select-all box stays in
                    // sync.
                    checkBox.setOnCheckedChangeListener(this);

                    mLayoutOperatorsGroup.addView(checkBox);

                    // Set margin
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
                    params.leftMargin = getResources().getDimensionPixelSize(cz.lorrolin.netmonster.R.dimen.space_16);
                    checkBox.setLayoutParams(params);
                }

            } else {
                // We either don't have any operators or just one => nothing to select
                mLayoutOperators.setVisibility(View.GONE);
            }
        }

        // Save list to restore content (e.g. orientation change)
        this.operators = operators;
    }

    /**
     * The "Erase" button has been pressed
     */
    @OnClick(R.id.action_erase)
    void onEraseRequest() {
        EraseUtils.EraseType eraseType;
        // Any other id, including none checked (-1), erases imported cells only.
        switch (mEraseTypeGroup.getCheckedRadioButtonId()) {
            case R.id.erase_logged: {
                eraseType = EraseUtils.EraseType.LOGGED;
                break;
            }
            case R.id.erase_all: {
                eraseType = EraseUtils.EraseType.ALL;
                break;
            }
            default: {
                eraseType = EraseUtils.EraseType.IMPORTED;
                break;
            }
        }

        snackbar = Snackbar.make(mFab, R.string.database_erase_erasing, Snackbar.LENGTH_INDEFINITE);
        ((TextView) snackbar.getView().findViewById(cz.lorrolin.netmonster.R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
        // Re-enabled in onEraseFinish only when the fragment is still attached and the snackbar
        // exists.
        mFab.setEnabled(false);

        /**
         * A list of all operators we want to erase
         */
        ArrayList<MccMnc> eraseOperators;
        if (mLayoutOperators.getVisibility() == View.GONE) {
            /**
             * If there is nothing to select => we display all available mobile operators = we want
             * data from all of them to be purged.
             */
            eraseOperators = null;
        } else if (mCheckAll.isChecked()) {
            // All operators are checked => we can delete all of them
            eraseOperators = new ArrayList<>(operators);
        } else {
            eraseOperators = new ArrayList<>(operators);
            // We expect checked operator at the same position of his representative in checkbox list
            // => we can iterate through all operators (as they may be deleted) and remove check boxes at the same position (starting from the end!)
            for (int i = mLayoutOperatorsGroup.getChildCount() - 1; i >= 0; i--) {
                View child = mLayoutOperatorsGroup.getChildAt(i);
                if (child instanceof CheckBoxView && !((CheckBoxView) child).isChecked()) {
                    // Unselected item => remove
                    eraseOperators.remove(i);
                }
            }
        }

        // Start erasing
        new EraseUtils().erase(eraseOperators, eraseType);
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // setChecked made by this method fires this listener again. The flag turns those calls
        // into no-ops.
        if (listenerEnabled) {
            final boolean newState;
            if (checkBox.getId() == cz.lorrolin.netmonster.R.id.checkbox_all) {
                // User has pressed SELECT ALL:
                // change state of all visible items
                newState = isChecked;

                // Without the flag, each child change would recompute select-all in the middle of
                // the loop.
                listenerEnabled = false;
                for (int i = 0; i < mLayoutOperatorsGroup.getChildCount(); i++) {
                    View v = mLayoutOperatorsGroup.getChildAt(i);
                    if (v instanceof CheckBoxView) {
                        ((CheckBoxView) v).setChecked(newState);
                    }
                }
                listenerEnabled = true;

            } else {
                // Another item has changed state => we want to set a value of CHECK ALL
                // by having an AND operation running over all states of CheckBox
                boolean newValue = true;
                for (int i = 0; i < mLayoutOperatorsGroup.getChildCount(); i++) {
                    View v = mLayoutOperatorsGroup.getChildAt(i);

                    if (v instanceof CheckBoxView && !((CheckBoxView)v).isChecked()) {
                        newValue = false;
                        break;
                    }
                }
                newState = newValue;

                listenerEnabled = false;
                mCheckAll.setChecked(newState);
            }

            // Restores the flag for both branches.
            listenerEnabled = true;
        }
    }

    @Override
    public void onEraseFinish(int deleted) {
        String text;
        if (deleted > 0) {
            // erase_success takes the deleted count as its format argument. Zero uses a separate
            // string.
            text = String.format(getString(R.string.erase_success), deleted);
        } else {
            text = getString(R.string.erase_success_0);
        }


        // When detached or without a snackbar, a Toast reports the result instead.
        if (isReady() && snackbar != null) {
            snackbar.setText(text);
            // The result text stays 1500 ms. The fragment and snackbar are checked again because
            // either may be gone by then.
            getBaseActivity().getHandlerUi().postDelayed(() -> {
                if (isReady() && snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                    snackbar = null;
                }
            }, 1500);
            mFab.setEnabled(true);
        } else {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }

        // Reload operators
        loadOperators();
    }

    @Override
    public void onEraseStart() {
        // Nothing to do
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (operators != null) {
            outState.putParcelableArrayList(KEY_OPERATORS, new ArrayList<>(operators));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registered only between onResume and onPause.
        EraseUtils.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EraseUtils.addListener(this);
    }
}
