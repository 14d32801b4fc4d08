package cz.lorrolin.netmonster.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import androidx.fragment.app.DialogFragment;

import cz.lorrolin.netmonster.utils.Preferences;
import lib.core.common.CellRepository;
import lib.core.model.CellInfo2;

import java.util.List;

/**
 * Dialog displaying simple list of SIM cards, allowing user to choose, which card should be
 * marked as 'primary'.
 *
 * SIM cards are identified based on currently used device cells. This functionality prevents from
 * false-positive readings due to incorrect SIM card slot identification.
 *
 * This dialog should be shown only if there is more than 1 SIM active
 */
public class PrimarySimDialog extends DialogFragment {
    public static final String TAG = "PrimarySimDialog";

    @BindView(R.id.layout_sim_1)
    ViewGroup mSim1Layout;

    @BindView(R.id.radio_sim_1)
    RadioButton mSim1Radio;

    @BindView(R.id.title_sim_1)
    TextView mSim1Title;

    @BindView(R.id.value_sim_1)
    TextView mSim1Value;

    @BindView(R.id.layout_sim_2)
    ViewGroup mSim2Layout;

    @BindView(R.id.radio_sim_2)
    RadioButton mSim2Radio;

    @BindView(R.id.title_sim_2)
    TextView mSim2Title;

    @BindView(R.id.value_sim_2)
    TextView mSim2Value;

    @BindView(R.id.layout_sim_3)
    ViewGroup mSim3Layout;

    @BindView(R.id.radio_sim_3)
    RadioButton mSim3Radio;

    @BindView(R.id.title_sim_3)
    TextView mSim3Title;

    @BindView(R.id.value_sim_3)
    TextView mSim3Value;

    /**
     * The row whose radio starts checked. It stays null when the stored primary SIM has no visible
     * row.
     */
    RadioButton selectedRadio = null;

    /**
     * Safely retrieve {@link CellInfo2} from list
     * (if the cell is connected - you can't be sure it's always true)
     *
     * @param cells all cells
     * @param index index of cell you want
     * @return cell or null if the list isn't longer than index
     */
    @Nullable
    private CellInfo2 getCellAt(List<CellInfo2> cells, int index) {
        // An index past the list end yields null, which hides that row. For example, two cells
        // hide row 3.
        return cells.size() > index ? cells.get(index) : null;
    }

    /**
     * Internal for binding single row to some SIM
     *
     * @param cell current running cell
     */
    private void bindSimRow(ViewGroup layout, RadioButton radio, TextView title, TextView value, @Nullable CellInfo2 cell, int simId) {
        if (cell != null) {
            // simId is 0-based and matches the value saveSelection stores.
            radio.setChecked(Preferences.getPreferredSimForNotification() == simId);

            // Shown 1-based: simId 0 is labelled with 1.
            title.setText(String.format(getString(R.string.settings_notif_sim_value), (simId + 1)));
            //noinspection ConstantConditions
            value.setText(cell.getNetwork().getName() + " " + cell.getTechnology());

            if (radio.isChecked()) {
                selectedRadio = radio;
            }

            layout.setOnClickListener(new SimRowClickListener(this, radio));
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves SIM selection on OK button tap
     */
    public void saveSelection() {
        // Defaults to 0 when neither radio 2 nor radio 3 is checked, including when no radio is
        // checked at all. Radio 2 wins over radio 3.
        int selected = 0;
        if (mSim2Radio.isChecked()) {
            selected = 1;
        } else if (mSim3Radio.isChecked()) {
            selected = 2;
        }

        Preferences.setPreferredSimForNotification(selected);

        // Only getTargetFragment() is notified, and only after the setting is stored.
        if (getTargetFragment() != null && getTargetFragment() instanceof SimSelectionListener) {
            ((SimSelectionListener)getTargetFragment()).onSimSelected(selected);
        }

        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because root is non-null, inflate attaches the layout and returns that FrameLayout, so
        // view is the wrapper.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_primary_sim, new FrameLayout(getActivity()));
        ButterKnife.bind(this, view);

        // Firstly we should retrieve SIM IDs of all currently active SIM cards
        List<CellInfo2> cells = CellRepository.getInstance().getCells();

        // Secondly we should set the information to extended view
        bindSimRow(mSim1Layout, mSim1Radio, mSim1Title, mSim1Value, getCellAt(cells,0), 0);
        // Rows map one to one to list positions 0 to 2; a fourth cell is never shown.
        bindSimRow(mSim2Layout, mSim2Radio, mSim2Title, mSim2Value, getCellAt(cells,1), 1);
        bindSimRow(mSim3Layout, mSim3Radio, mSim3Title, mSim3Value, getCellAt(cells,2), 2);

        // And bind them to dialog
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new SaveSelectionListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Attaches a listener to detect a selection
     */
    public interface SimSelectionListener {

        /**
         * Someone selected some SIM as primary and pressed OK button
         *
         * @param sim 0-based ID of SIM card selected (slot)
         */
        void onSimSelected(int sim);

    }
}
