package cz.lorrolin.netmonster.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the "to top" button while the list is not at its top.
 */
public class ToTopScrollListener extends RecyclerView.OnScrollListener {

    private final View mToTop;

    public ToTopScrollListener(View toTop) {
        mToTop = toTop;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        mToTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }
}
