/*
 * Adapter showing the list of neighbouring cells, building or reusing one NeighbourCellItem per
 * row. It tells each row whether the cell's MCC and MNC match currentCode. The public items and
 * currentCode are filled by whoever owns the adapter.
 */
package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.support.MCCMNCPair;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter displaying neighbour cells
 */

@EBean
public class NeighbourCellAdapter extends BaseAdapter {
    @RootContext
    Context context;

    public List<NetworkInfo.NeighbouringCells> items = new ArrayList<>();
    public MCCMNCPair currentCode;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NetworkInfo.NeighbouringCells getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable once items is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        NeighbourCellItem item;
        if (view == null) {
            item = NeighbourCellItem_.build(context);
        } else {
            // Recycled views are assumed to be NeighbourCellItem, since getView returns only that
            // type.
            item = (NeighbourCellItem) view;
        }

        NetworkInfo.NeighbouringCells cell = getItem(position);
        // The flag is passed as sameNetwork, so a matching operator code hides the code label in
        // the row.
        item.bind(cell, isAnotherOperator(cell.code));

        return item;
    }

    // true when the cell belongs to the current operator
    private boolean isAnotherOperator(MCCMNCPair cellProvider) {
        // If either code is null the result is false.
        return cellProvider != null && currentCode != null && currentCode.MCC == cellProvider.MCC && currentCode.MNC == cellProvider.MNC;
    }
}
