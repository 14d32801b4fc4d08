/*
 * Lists cells the user can pick for sharing, one ShareItemHolder per Cell, with stable ids taken
 * from Cell.getId. setCells swaps the list and selectAllCells marks every cell selected. Both end
 * with a full redraw so holders show the new state.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.ShareItemHolder;
import cz.lorrolin.netmonster.model.Cell;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} for list of cells
 * that user can select and share.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareItemHolder> {

    List<Cell> mData;


    public ShareAdapter(@NonNull List<Cell> data) {
        super();
        setHasStableIds(true);
        mData = data;
    }

    @NonNull
    @Override
    public ShareItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShareItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_share_item_older, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareItemHolder shareItemHolder, int i) {
        shareItemHolder.bind(mData.get(i));
    }

    @Override
    public long getItemId(int position) {
        // Ids must be unique within the list for stable-id recycling to keep the right holder with
        // each cell.
        return mData.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    /**
     * Changes data inside adapter to new list of items and also notifies changes
     */
    public void setCells(List<Cell> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void selectAllCells() {
        if (mData != null) {
            for (Cell cell : mData) {
                // Changes the Cell objects themselves, so any other code holding the same objects
                // also sees them selected.
                cell.setSelected(true);
            }
        }
        // Runs even when there is no list; the redraw then shows nothing.
        notifyDataSetChanged();
    }
}
