/*
 * Binds one ChartData window to a list row. The constructor wires the four views through
 * ButterKnife. bind then passes the data to the chart, fills the title and current value text, and
 * shows a short technology-and-band label built by describeCell.
 */
package cz.lorrolin.netmonster.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.view.chart.Chart;

import lib.core.model.CellInfo2;
import lib.core.model.ChartData;
import lib.core.model.NetworkType;
import lib.core.model.SignalInfo;

/**
 * Holds data necessary for chart to work
 */
public class ChartHolder extends BaseHolder {

    @BindView(R.id.type)
    TextView mType;

    @BindView(R.id.value)
    TextView mValue;

    @BindView(R.id.network)
    TextView mNetwork;

    @BindView(R.id.chart)
    Chart mChart;

    public ChartHolder(View v) {
        super(v);
        // ButterKnife.bind runs the matching ChartHolder_ViewBinding constructor, which fills the
        // four annotated fields from v; the fields stay null until this call.
        ButterKnife.bind(this, v);
    }

    /**
     * Creates short description of cell technology and band for graph header
     */
    private String describeCell(@Nullable CellInfo2 cell) {
        // Starts from an empty builder, so every rejected case yields an empty label rather than
        // null.
        StringBuilder builder = new StringBuilder();
        if (cell != null) {
            String technology = cell.getTechnologyName();
            // An empty technology name or an UNKNOWN network type leaves the label blank. The band
            // is added only after a technology, giving the technology name, one space, then the
            // band name.
            if (!TextUtils.isEmpty(technology) && cell.getNetworkType() != NetworkType.UNKNOWN) {
                builder.append(technology);
                if (cell.hasBand()) {
                    SignalInfo.BandInfo band = cell.getBandInfo();
                    if (band != null) {
                        builder.append(" ");
                        builder.append(band.getName());
                    }
                }
            }
        }
        return builder.toString();
    }

    public void bind(ChartData dataWindow) {
        mChart.setData(dataWindow);

        // A null title resource leaves the header text as it was.
        if (dataWindow.getTitleRes() != null) {
            mType.setText(dataWindow.getTitleRes());
        }

        mValue.setText(dataWindow.getValueText(itemView.getContext()));
        mNetwork.setText(describeCell(dataWindow.getCell()));
    }


}
