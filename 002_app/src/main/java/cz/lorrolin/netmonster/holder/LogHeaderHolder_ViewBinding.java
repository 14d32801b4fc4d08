/*
 * Fills LogHeaderHolder's title field from the layout by id and clears it on unbind. The lookup
 * throws if the title view is missing or is not a TextView, and a second unbind also throws.
 */
package cz.lorrolin.netmonster.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class LogHeaderHolder_ViewBinding implements Unbinder {
    private LogHeaderHolder target;

    @UiThread
    public LogHeaderHolder_ViewBinding(LogHeaderHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogHeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
