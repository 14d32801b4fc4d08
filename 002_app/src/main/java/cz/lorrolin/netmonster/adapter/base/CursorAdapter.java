package cz.lorrolin.netmonster.adapter.base;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.Cell;

/**
 * Outer wrapper to simplify working with cursor.
 * Implementation should create it's own {@link RecyclerView.ViewHolder}
 * and provide views for each cell in relevant cursor.
 * {@link RecyclerView.Adapter}.
 * <p>
 * <i>Flexible cursor based adapter.</i>
 *
 * @param <VH> {@link RecyclerView.ViewHolder} to provide elements for each row.
 */
public abstract class CursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Context
     */
    protected Context mContext;

    /**
     * List of rows
     */
    protected Cursor mCursor;

    /**
     * Are there any data in cursor
     */
    protected boolean mDataValid;

    /**
     * Id of column within {@link #mCursor} which holds index
     */
    protected int mRowIdColumn;

    /**
     * Is cursor accepting data change signals
     */
    protected boolean mAcceptChanges = true;

    private DataSetObserver mDataSetObserver;

    /**
     * Registers the observer only for a non-null cursor; a null cursor leaves the adapter empty
     * until swapCursor supplies one.
     */
    public CursorAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
        // Validity here only means a cursor exists; its row count may still be zero.
        mDataValid = (cursor != null);
        // getColumnIndex gives -1 when there is no "_id" column, whereas swapCursor throws in the
        // same case.
        mRowIdColumn = (mDataValid ? mCursor.getColumnIndex("_id") : -1);
        mDataSetObserver = new NotifyingDataSetObserver();
        if (mCursor != null) {
            mCursor.registerDataSetObserver(mDataSetObserver);
        }
    }

    /**
     * {@link Cursor} object with data
     *
     * @return Reference to {@link #mCursor}
     */
    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 when the cursor is absent, invalidated or the position is out of range.
        if (mDataValid && mCursor != null && mCursor.moveToPosition(position)) {
            return CursorConverter.getCaughtId(mCursor);
        }
        return -1;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Stable ids are always enabled whatever the argument, so RecyclerView relies on getItemId
        // for every row.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        // getItemCount is 0 while invalid, so reaching this means the count and validity disagree.
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // The cursor is left on this row for the subclass; a failed move binds nothing and the
        // holder keeps its previous content.
        if (mCursor.moveToPosition(position)) {
            onBindViewHolder(viewHolder, mCursor);
        }
    }

    /**
     * <p>Bind the data in the specified cursor to the provided view holder.</p>
     *
     * @param holder The view holder to bind to the data
     * @param cursor The cursor to obtain the data from
     */
    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    /**
     * <p>Change the underlying cursor to a new cursor. If there is an existing cursor
     * it will be closed.</p>
     *
     * @param cursor The new cursor to be used
     */
    public void changeCursor(Cursor cursor) {
        // swapCursor returns null for the same cursor, so re-setting the current cursor never
        // closes it.
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    /**
     * <p>Swap in a new Cursor, returning the old Cursor. The returned old Cursor
     * is not closed.</p>
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not one.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Same cursor: no re-registration, no notification, and null tells callers there is
        // nothing to close.
        if (newCursor == mCursor) {
            return null;
        }
        final Cursor oldCursor = mCursor;
        // Unregister first so later notifications from the old cursor no longer reach this
        // adapter.
        if (oldCursor != null && mDataSetObserver != null) {
            oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }

        mCursor = newCursor;
        if (mCursor != null) {
            if (mDataSetObserver != null) {
                mCursor.registerDataSetObserver(mDataSetObserver);
            }
            // Throws IllegalArgumentException without an "_id" column; by then mCursor is already
            // replaced and the observer registered.
            mRowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            // No notifyDataSetChanged is issued for a non-null cursor; onDataChanged in the
            // subclass must notify RecyclerView itself.
            mDataValid = true;

            // Notify subclass about change
            onDataChanged(oldCursor, newCursor);
        } else {
            mRowIdColumn = -1;
            mDataValid = false;

            // Notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    /**
     * Called whenever the cursor has changed with new data.
     *
     * @param oldCursor Old cursor
     * @param newCursor New cursor
     */
    protected abstract void onDataChanged(Cursor oldCursor, Cursor newCursor);


    /**
     * mDataValid is updated even while mAcceptChanges is false; only the RecyclerView notification
     * is suppressed.
     */
    private class NotifyingDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            mDataValid = true;
            if (mAcceptChanges) {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            mDataValid = false;
            if (mAcceptChanges) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Deletes object at specified position
     *
     * @param pos Position of element (0-based) which should be removed
     */
    public void remove(int pos) {
        if (mCursor != null && mCursor.moveToPosition(pos)) {
            // The row is read before notifying because the delete is keyed by the cell's id.
            Cell cell = CursorConverter.getCaughtCell(mCursor);
            // RecyclerView is refreshed from the current cursor before the content provider delete
            // runs; the row disappears once the new cursor is swapped in.
            notifyDataSetChanged();
            App.getInstance().getContentResolver().delete(CaughtCell.CONTENT_URI, "_id = ?", new String[]{String.valueOf(cell.getId())});
        }
    }

    /**
     * Sets whether cursor should pass data changes to RecyclerView
     *
     * @param acceptChanges <b>True</b> if accepting cursors, <b>false</b> otherwise
     */
    public void setAcceptChanges(boolean acceptChanges) {
        mAcceptChanges = acceptChanges;
    }
}
