/*
 * Looks up the toolbar in the source view when the binding is created and clears it on unbind. The
 * binding holds its target only until then.
 */
package cz.lorrolin.netmonster.activity.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

/**
 * Binds BaseToolbarActivity's optional toolbar (the base of the older screens' own bindings).
 */
public class BaseToolbarActivity_ViewBinding implements Unbinder {
    private BaseToolbarActivity target;

    @UiThread
    public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
        this.target = target;
        // Optional lookup: a layout without R.id.toolbar leaves mToolbar null instead of failing.
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToolbarActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
    }
}
