/*
 * Binds the empty-log text and the loading view into SearchResultFragment after the parent binding
 * sets up the views it handles. unbind clears these two fields, then delegates to the parent, and
 * throws if called twice.
 */
package cz.lorrolin.netmonster.fragment.search;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;

public class SearchResultFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mEmptyLog = Utils.findRequiredViewAsType(source, R.id.empty_log, "field 'mEmptyLog'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyLog = null;
        target.mLoadingLayout = null;

        // The parent's views are released only after this class's own fields are cleared.
        super.unbind();
    }
}
