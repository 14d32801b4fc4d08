/*
 * Shows one Cell as a clickable list row: the title is its formatted id, the subtitle is the
 * provider name looked up by network code, and a tap hands the cell to the listener. The
 * constructor binds the views through ButterKnife, and bind(Cell) relies on that having run first.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.listener.CellClickListener;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Provider;
import cz.lorrolin.netmonster.utils.MccMncTable;

public class SelectCellHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    @BindView(R.id.layout)
    View mLayout;
    private CellClickListener mListener;

    public SelectCellHolder(View itemView, CellClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mListener = listener;
    }

    /**
     * An unknown network code shows "-". The click listener is replaced on each call, so a
     * recycled row reports the cell it shows now rather than an earlier one.
     */
    public void bind(Cell cell) {
        mTitle.setText(cell.getFormattedCid());
        Provider provider = MccMncTable.getProvider(cell.getNetworkCode());
        if (provider != null) {
            mSubtitle.setText(provider.getFormattedLongName());
        } else {
            mSubtitle.setText("-");
        }

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCellClick(cell);
            }
        });
    }
}
