/*
 * Connects ItemTouchHelper swipes on the log list to LogFragment. A swiped row's holder hands its
 * item to the fragment's delete handler, while drag moves are refused.
 */
package cz.lorrolin.netmonster.fragment.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.holder.LogItemHolder;

/**
 * A swiped log row deletes its record.
 */
public class LogSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final LogFragment mFragment;

    public LogSwipeCallback(LogFragment fragment, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        mFragment = fragment;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means rows are never reordered, so only swipes have an effect.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The cast assumes every swiped holder is a LogItemHolder.
        mFragment.onCellDelete(((LogItemHolder) viewHolder).getItem());
    }
}
