/*
 * Binds SearchFragment's view fields from the inflated layout and later releases them. The
 * constructor looks up each view by id and assigns it to the fragment's package-private fields. It
 * also attaches click listeners to fab_search and add_rule, keeping both views so unbind can
 * detach them. unbind clears the fragment's fields and the listeners, and a second call throws
 * because `target` is already null.
 */
package cz.lorrolin.netmonster.fragment.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewFabSearch;

    private View viewAddRule;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.mDestination = Utils.findRequiredViewAsType(source, R.id.destination_group, "field 'mDestination'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rules_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_search, "field 'mFab' and method 'onSeachClick'");
        target.mFab = Utils.castView(view, R.id.fab_search, "field 'mFab'", FloatingActionButton.class);
        viewFabSearch = view;
        view.setOnClickListener(new FabClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.add_rule, "method 'onAddClick'");
        viewAddRule = view;
        view.setOnClickListener(new AddRuleClickListener(this,target));
        // Array order must match the 2G, 3G, 4G, CDMA indices that SearchFragment uses.
        target.mCheckBoxes = Utils.arrayFilteringNull(new CheckBox[] {
                Utils.findRequiredViewAsType(source, R.id.search_2G, "field 'mCheckBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.search_3G, "field 'mCheckBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.search_4G, "field 'mCheckBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.search_CDMA, "field 'mCheckBoxes'", CheckBox.class)
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // `target` doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDestination = null;
        target.mRecyclerView = null;
        target.mFab = null;
        target.mCheckBoxes = null;

        // The listeners were built with the fragment, so removing them stops the views from
        // reaching it after unbind.
        viewFabSearch.setOnClickListener(null);
        viewFabSearch = null;
        viewAddRule.setOnClickListener(null);
        viewAddRule = null;
    }
}
