/*
 * Base fragment whose layout holds one RecyclerView, set up as a vertical, non-reversed list.
 * Subclasses reach the list through getRecyclerView and its LinearLayoutManager through
 * getLayoutManager2. Views are bound in bindViews, and the layout manager is created only in
 * onViewCreated, so getLayoutManager2 returns null before that.
 */
package cz.lorrolin.netmonster.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;

/**
 * {@link BaseFragment} that is already created with {@link RecyclerView}
 */
public class RecyclerViewFragment extends BaseLayoutFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayout() {
        return R.layout.fragment_recycler_view;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Always true here; subclasses can override it.
     */
    public boolean canScroll() {
        return true;
    }

    public LinearLayoutManager getLayoutManager2() {
        return layoutManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Relies on bindViews having set mRecyclerView before this point.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bindViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
    }
}
