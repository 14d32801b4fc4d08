/*
 * Shows caught cells from a database Cursor, converting the row at each position into a Cell with
 * CursorConverter and binding it to a LogItemHolder. The cursor and its validity flag live in the
 * CursorAdapter base. When the base swaps cursors, onDataChanged compares the old and new rows
 * with DiffUtil, so only changed rows are redrawn. A LogListener, if given, is passed to every
 * holder to handle clicks, edits and location guess decisions.
 */
package cz.lorrolin.netmonster.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.adapter.base.CursorAdapter;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.holder.LogItemHolder;
import cz.lorrolin.netmonster.model.Cell;

import java.util.Objects;

public class LogAdapter extends CursorAdapter<LogItemHolder> {

    /**
     * Screen that handles what is done with a shown cell: open it, edit it, and accept or reject
     * its guessed location.
     */
    public interface LogListener {
        void onCellClick(Cell cell, boolean expanded);

        boolean onCellLongClick(Cell cell);

        boolean isLocationGuessEnabled();

        void onGuessAccepted(Cell cell);

        void onGuessRejected(Cell cell);
    }

    /**
     * Null when the two-argument constructor is used, in which case each holder receives null.
     */
    @Nullable
    private LogListener mListener;

    public LogAdapter(Context context, Cursor c) {
        super(context, c);
        setHasStableIds(true);
    }

    public LogAdapter(Context context, @Nullable LogListener listener, Cursor c) {
        this(context, c);
        mListener = listener;
    }

    @NonNull
    @Override
    public LogItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_log_item,parent,false), mListener);
    }

    @Override
    public void onBindViewHolder(LogItemHolder holder, Cursor cursor) {
        holder.bind(CursorConverter.getCaughtCell(cursor));
    }

    @Override
    public int getItemCount() {
        // Reports 0 while the base marks data invalid or no cursor is set, so no row binds against
        // a missing cursor.
        return (mDataValid && mCursor != null) ? mCursor.getCount() : 0;
    }

    @Override
    protected void onDataChanged(@Nullable final Cursor oldCursor, @Nullable final Cursor newCursor) {
        // Runs on the calling thread and moves both cursors while comparing, so their positions
        // afterwards are wherever the last comparison left them. dispatchUpdatesTo then issues
        // item-level insert, remove, move and change notifications instead of a full refresh.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                // A null or closed cursor counts as an empty list. A swap from no cursor therefore
                // yields only insertions, and a swap to none yields only removals.
                return (oldCursor != null && !oldCursor.isClosed()) ? oldCursor.getCount() : 0;
            }

            @Override
            public int getNewListSize() {
                return (newCursor != null && !newCursor.isClosed()) ? newCursor.getCount() : 0;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                if (oldCursor != null && newCursor != null && !oldCursor.isClosed() && !newCursor.isClosed()) {
                    boolean toOld = oldCursor.moveToPosition(oldItemPosition);
                    boolean toNew = newCursor.moveToPosition(newItemPosition);

                    // Rows match only when both cursors reach their positions and carry the same
                    // caught id; a failed move means no match.
                    return toOld && toNew
                            && CursorConverter.getCaughtId(oldCursor) == CursorConverter.getCaughtId(newCursor);
                } else {
                    return false;
                }
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                if (oldCursor != null && newCursor != null && !oldCursor.isClosed() && !newCursor.isClosed()) {
                    boolean toOld = oldCursor.moveToPosition(oldItemPosition);
                    boolean toNew = newCursor.moveToPosition(newItemPosition);

                    // A matched row is redrawn only if its timestamp or location differs.
                    // Locations are compared with Objects.equals, so two null locations count as
                    // equal.
                    return toOld && toNew
                            && CursorConverter.getCaughtTimestamp(oldCursor) == CursorConverter.getCaughtTimestamp(newCursor)
                            && Objects.equals(CursorConverter.getCaughtLocation(newCursor), CursorConverter.getCaughtLocation(oldCursor));
                } else {
                    return false;
                }
            }
        }).dispatchUpdatesTo(this);
    }
}
