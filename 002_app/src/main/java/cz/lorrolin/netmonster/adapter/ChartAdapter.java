/*
 * Shows a list of ChartData in a RecyclerView, one ChartHolder per item inflated from
 * holder_chart_item. setData swaps in a new list and redraws everything, and each row's stable id
 * is its ChartData id.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.ChartHolder;

import java.util.List;

import lib.core.model.ChartData;

/**
 * RecyclerView adapter for list of charts
 */
public class ChartAdapter extends RecyclerView.Adapter<ChartHolder> {

    /**
     * Stays null until setData is called, so getItemCount reports 0 before that.
     */
    private List<ChartData> mData;

    private static final int VIEW_ITEM = 1;

    @NonNull
    @Override
    public ChartHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new ChartHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_chart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChartHolder holder, int i) {
        holder.bind(mData.get(i));
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    public ChartAdapter() {
        super();
        // RecyclerView only accepts this change while the adapter has no observers, so it is done
        // in the constructor, before the adapter can be attached.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).getId();
    }

    public void setData(@NonNull List<ChartData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }
}
