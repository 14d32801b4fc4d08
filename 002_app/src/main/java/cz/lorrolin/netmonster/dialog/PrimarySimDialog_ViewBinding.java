/*
 * Fills the twelve view fields of a PrimarySimDialog from a view tree and clears them again. For
 * each of the three SIM rows, the constructor looks up the row's layout, radio button, title and
 * value by resource id. Unlike the ConfirmDialog binding, it attaches no click listeners, because
 * PrimarySimDialog sets the row listeners itself in bindSimRow. unbind nulls the stored target
 * first, so it can be called only once.
 */
package cz.lorrolin.netmonster.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class PrimarySimDialog_ViewBinding implements Unbinder {
    private PrimarySimDialog target;

    @UiThread
    public PrimarySimDialog_ViewBinding(PrimarySimDialog target, View source) {
        this.target = target;


        // Each lookup is required: a missing id, or a view of the wrong type, makes
        // findRequiredViewAsType throw, with the quoted field name in the message.
        target.mSim1Layout = Utils.findRequiredViewAsType(source, R.id.layout_sim_1, "field 'mSim1Layout'", ViewGroup.class);
        target.mSim1Radio = Utils.findRequiredViewAsType(source, R.id.radio_sim_1, "field 'mSim1Radio'", RadioButton.class);
        target.mSim1Title = Utils.findRequiredViewAsType(source, R.id.title_sim_1, "field 'mSim1Title'", TextView.class);
        target.mSim1Value = Utils.findRequiredViewAsType(source, R.id.value_sim_1, "field 'mSim1Value'", TextView.class);
        target.mSim2Layout = Utils.findRequiredViewAsType(source, R.id.layout_sim_2, "field 'mSim2Layout'", ViewGroup.class);
        target.mSim2Radio = Utils.findRequiredViewAsType(source, R.id.radio_sim_2, "field 'mSim2Radio'", RadioButton.class);
        target.mSim2Title = Utils.findRequiredViewAsType(source, R.id.title_sim_2, "field 'mSim2Title'", TextView.class);
        target.mSim2Value = Utils.findRequiredViewAsType(source, R.id.value_sim_2, "field 'mSim2Value'", TextView.class);
        target.mSim3Layout = Utils.findRequiredViewAsType(source, R.id.layout_sim_3, "field 'mSim3Layout'", ViewGroup.class);
        target.mSim3Radio = Utils.findRequiredViewAsType(source, R.id.radio_sim_3, "field 'mSim3Radio'", RadioButton.class);
        target.mSim3Title = Utils.findRequiredViewAsType(source, R.id.title_sim_3, "field 'mSim3Title'", TextView.class);
        target.mSim3Value = Utils.findRequiredViewAsType(source, R.id.value_sim_3, "field 'mSim3Value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrimarySimDialog target = this.target;
        // A second unbind, or any call after the target was cleared, throws here rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the dialog's references to the view tree; after this,
        // saveSelection can no longer read the radio buttons, so it must run before unbind.
        target.mSim1Layout = null;
        target.mSim1Radio = null;
        target.mSim1Title = null;
        target.mSim1Value = null;
        target.mSim2Layout = null;
        target.mSim2Radio = null;
        target.mSim2Title = null;
        target.mSim2Value = null;
        target.mSim3Layout = null;
        target.mSim3Radio = null;
        target.mSim3Title = null;
        target.mSim3Value = null;

    }
}
