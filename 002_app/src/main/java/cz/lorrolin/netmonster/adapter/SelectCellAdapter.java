/*
 * Shows a list of Cell rows to pick from, each a SelectCellHolder that receives the shared
 * CellClickListener. Instances come from init, which sets the list and the listener directly on a
 * new adapter before returning it.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.SelectCellHolder;
import cz.lorrolin.netmonster.listener.CellClickListener;
import cz.lorrolin.netmonster.model.Cell;

import java.util.List;

public class SelectCellAdapter extends RecyclerView.Adapter<SelectCellHolder> {

    List<Cell> mCells;
    CellClickListener mListener;

    /**
     * Both fields are assigned before the adapter is returned, so every holder created later
     * receives the listener.
     */
    public static SelectCellAdapter init(List<Cell> cells, CellClickListener clickListener) {
        SelectCellAdapter adapter = new SelectCellAdapter();
        adapter.mCells = cells;
        adapter.mListener = clickListener;
        return adapter;
    }

    @NonNull
    @Override
    public SelectCellHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectCellHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_select_cell, viewGroup, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCellHolder selectCellHolder, int i) {
        selectCellHolder.bind(mCells.get(i));
    }

    @Override
    public int getItemCount() {
        // The count is 0 when init was given a null list.
        return (mCells == null) ? 0 : mCells.size();
    }
}
