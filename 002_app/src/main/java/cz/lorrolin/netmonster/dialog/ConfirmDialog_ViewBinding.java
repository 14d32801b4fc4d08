/*
 * Binds ConfirmDialog's text, buttons area and cancel views, and its two click handlers, on top of
 * the BottomFragment binding, and undoes all of it in unbind. The constructor looks up each
 * required view in source, stores it in the dialog's fields and wires the cancel and ok views to
 * listener objects; unbind reverses this and can run only once.
 */
package cz.lorrolin.netmonster.dialog;

import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.dialog.bottom.BottomFragment_ViewBinding;

public class ConfirmDialog_ViewBinding extends BottomFragment_ViewBinding {
    /**
     * Kept apart from the superclass's own reference; it is cleared first in unbind, so a second
     * call throws.
     */
    private ConfirmDialog target6;

    private View cancelView;
    private View okView;

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        super(target, source);

        this.target6 = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
        View view;
        // One lookup serves both the mCancel field and the onCancel click, so the same view is
        // cast, kept and given a listener.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onCancel'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new CancelClickListener(this, target));
        target.mButtons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'mButtons'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'onOnClick'");
        this.okView = view;
        view.setOnClickListener(new OkClickListener(this, target));
    }

    @Override
    public void unbind() {
        ConfirmDialog target = this.target6;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target6 = null;

        target.mText = null;
        target.mCancel = null;
        target.mButtons = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

        this.okView.setOnClickListener(null);
        this.okView = null;

        // The superclass releases its own bindings last, after this class has cleared its
        // references.
        super.unbind();
    }
}
