package cz.lorrolin.netmonster.dialog;

import android.view.View;
import android.widget.RadioButton;

/**
 * The click listener that PrimarySimDialog sets on each SIM row: it checks the row's radio and
 * unchecks the one checked before (the rows' radios are in no RadioGroup).
 */
final class SimRowClickListener implements View.OnClickListener {
    private final PrimarySimDialog dialog;
    private final RadioButton radio;

    SimRowClickListener(PrimarySimDialog dialog, RadioButton radio) {
        this.dialog = dialog;
        this.radio = radio;
    }

    @Override
    public void onClick(View view) {
        if (dialog.selectedRadio != null && dialog.selectedRadio != radio) {
            dialog.selectedRadio.setChecked(false);
        }
        radio.setChecked(true);
        dialog.selectedRadio = radio;
    }
}
