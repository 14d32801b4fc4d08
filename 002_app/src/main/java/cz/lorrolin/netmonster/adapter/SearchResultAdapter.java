/*
 * Shows search results from a Cursor in LogItemHolder rows that have no listener. The uri given at
 * construction decides how every row is read: as a caught cell when it is CaughtCell.CONTENT_URI,
 * otherwise as an imported cell. The same flag is passed to bindWithState. A cursor swap in the
 * CursorAdapter base triggers a full redraw rather than a diff.
 */
package cz.lorrolin.netmonster.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.adapter.base.CursorAdapter;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.holder.LogItemHolder;

/**
 * Adapter displaying search results.
 *
 * Offers both imported and caught cells. The source (uri) to display
 * is given in the constructor.
 */
public class SearchResultAdapter extends CursorAdapter<LogItemHolder> {

    private Uri mUri;

    public SearchResultAdapter(Context context, Cursor c, Uri uri) {
        super(context, c);
        mUri = uri;
    }

    @Override
    public void onBindViewHolder(LogItemHolder logItemHolder, Cursor cursor) {
        // The uri is compared by reference, so only the CaughtCell.CONTENT_URI object itself
        // selects the caught-cell reader.
        logItemHolder.bindWithState((mUri == CaughtCell.CONTENT_URI)
                ? CursorConverter.getCaughtCell(cursor)
                : CursorConverter.getImportedCell(cursor),
                mUri == CaughtCell.CONTENT_URI);
    }

    @Override
    public void onBindViewHolder(@NonNull LogItemHolder holder, int position) {
        // Binds only when the cursor can move to the position; a failed move leaves the holder as
        // it was.
        if (mCursor.moveToPosition(position)) {
            onBindViewHolder(holder, mCursor);
        }
    }

    @NonNull
    @Override
    public LogItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_log_item,parent,false), null);
    }

    @Override
    protected void onDataChanged(Cursor oldCursor, Cursor newCursor) {
        // Redraws every row on any cursor change, so no item animations are run.
        notifyDataSetChanged();
    }
}
