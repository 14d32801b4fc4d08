/*
 * Connects LogItemHolder's thirteen view fields to views found by id in the row layout, and clears
 * them on unbind. Nine views are required, while the SIM marker and the three location-guess views
 * are optional, so layouts without them can use the same holder. The constructor must run before
 * the holder binds a cell, and unbind works only once.
 */
package cz.lorrolin.netmonster.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.netmonster.R;

public class LogItemHolder_ViewBinding implements Unbinder {
    private LogItemHolder target;

    @UiThread
    public LogItemHolder_ViewBinding(LogItemHolder target, View source) {
        this.target = target;

        // mForeground is only a click target, so it is found as a plain View without a type check.
        target.mForeground = Utils.findRequiredView(source, R.id.foreground, "field 'mForeground'");
        // Required lookups throw when the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mNetworkCode = Utils.findRequiredViewAsType(source, R.id.network_code, "field 'mNetworkCode'", TextView.class);
        target.mTechnology = Utils.findRequiredViewAsType(source, R.id.technology, "field 'mTechnology'", TextView.class);
        target.mPrimary = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'mPrimary'", TextView.class);
        target.mSecondary = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'mSecondary'", TextView.class);
        target.mTertiary = Utils.findRequiredViewAsType(source, R.id.text_tertiary, "field 'mTertiary'", TextView.class);
        target.mQuaternary = Utils.findRequiredViewAsType(source, R.id.text_quaternary, "field 'mQuaternary'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mLastCaught = Utils.findRequiredViewAsType(source, R.id.last_caught, "field 'mLastCaught'", TextView.class);
        // Optional lookups return null when the id is absent, which is why the holder checks these
        // four fields before use.
        target.mDifferentSim = Utils.findOptionalViewAsType(source, R.id.different_sim, "field 'mDifferentSim'", ImageView.class);
        target.mGuess = Utils.findOptionalViewAsType(source, R.id.location_guess, "field 'mGuess'", ChipGroup.class);
        target.mGuessAccept = Utils.findOptionalViewAsType(source, R.id.accept_guess, "field 'mGuessAccept'", Chip.class);
        target.mGuessReject = Utils.findOptionalViewAsType(source, R.id.reject_guess, "field 'mGuessReject'", Chip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogItemHolder target = this.target;
        // Only the first unbind succeeds; a later call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForeground = null;
        target.mNetworkCode = null;
        target.mTechnology = null;
        target.mPrimary = null;
        target.mSecondary = null;
        target.mTertiary = null;
        target.mQuaternary = null;
        target.mLocation = null;
        target.mLastCaught = null;
        target.mDifferentSim = null;
        target.mGuess = null;
        target.mGuessAccept = null;
        target.mGuessReject = null;
    }
}
