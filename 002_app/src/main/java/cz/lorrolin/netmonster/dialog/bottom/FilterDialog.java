/*
 * Bottom dialog where the user picks one log filter: ALL, CONFLICTED or KNOWN. On view creation it
 * checks the radio that matches the filter saved in Preferences and wires each row and its radio
 * to a handler. A tap sets the option, updates the radios, and calls onPositiveClick, which saves
 * the option, tells the target fragment through Listener and hides the dialog.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.utils.FilterOption;
import cz.lorrolin.netmonster.utils.Preferences;

/**
 * Dialog to choose which cells are shown in the log
 */
public class FilterDialog extends BottomFragment {
    public final static String TAG = "FilterDialog";

    /**
     * Stays null until a click handler sets it; onPositiveClick reads it after each handler
     * assigns it.
     */
    private FilterOption mSelectedOption;


    private RadioButton radioConflicted;
    private RadioButton radioOff;
    private RadioButton radioKnown;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_filter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View conflicted = view.findViewById(R.id.conflictedLayout);
        View off = view.findViewById(R.id.offLayout);
        View known = view.findViewById(R.id.knownLayout);

        radioOff = view.findViewById(R.id.radioOff);
        radioConflicted = view.findViewById(R.id.radioConflicted);
        radioKnown = view.findViewById(R.id.radioKnown);

        // Check current state
        switch (Preferences.getFilterForLog()) {
            case ALL :
                radioOff.setChecked(true);
                break;
            case CONFLICTED:
                radioConflicted.setChecked(true);
                break;
            case KNOWN:
                radioKnown.setChecked(true);
                break;
        }

        // The row and its radio get the same listener, so tapping either one picks the option.
        conflicted.setOnClickListener(onConflictedClick());
        radioConflicted.setOnClickListener(onConflictedClick());
        off.setOnClickListener(onOffClick());
        radioOff.setOnClickListener(onOffClick());
        known.setOnClickListener(onKnownClick());
        radioKnown.setOnClickListener(onKnownClick());
    }

    /**
     * Each handler unchecks the other two radios itself, so only one shows as checked, then saves
     * and closes at once with no confirm step.
     */
    public View.OnClickListener onConflictedClick() {
        return v -> {
            mSelectedOption = FilterOption.CONFLICTED;
            radioConflicted.setChecked(true);
            radioOff.setChecked(false);
            radioKnown.setChecked(false);
            onPositiveClick();
        };
    }

    public View.OnClickListener onOffClick() {
        return v -> {
            mSelectedOption = FilterOption.ALL;
            radioConflicted.setChecked(false);
            radioOff.setChecked(true);
            radioKnown.setChecked(false);
            onPositiveClick();
        };
    }

    public View.OnClickListener onKnownClick() {
        return v -> {
            mSelectedOption = FilterOption.KNOWN;
            radioConflicted.setChecked(false);
            radioOff.setChecked(false);
            radioKnown.setChecked(true);
            onPositiveClick();
        };
    }


    /**
     * The target fragment is notified only if it implements Listener; any other target just sees
     * the dialog hide.
     */
    public void onPositiveClick() {
        Preferences.setFilterForLog(mSelectedOption);
        if (getTargetFragment() != null) {
            if (getTargetFragment() instanceof Listener) {
                ((Listener) getTargetFragment()).onFilterChanged();
            }
        }
        hide();
    }

    public interface Listener {
        void onFilterChanged();
    }
}
