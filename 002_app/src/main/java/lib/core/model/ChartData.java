package lib.core.model;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.List;

import cz.lorrolin.netmonster.model.chart.ChartDataSource;
import cz.lorrolin.netmonster.view.chart.ChartSublegend;

/**
 * One chart of the older chart screen: the history of one signal value of one SIM, drawn as bars.
 * The older {@link ChartDataSource} is this data.
 */
public interface ChartData {

    /**
     * Visits the bars from the newest (index 0) to the oldest
     */
    void forEachBar(ChartDataSource.Callback callback);

    /**
     * @return labels of the handovers, at the bar where each happened
     */
    List<ChartSublegend> getAxisLabels();

    ChartDataSource.Tag getType();

    int getMin();

    int getMax();

    int getColor();

    int getId();

    /**
     * @return area the bars span
     */
    Rect getBounds();

    @Nullable
    Integer getTitleRes();

    String getValueText(Context context);

    @Nullable
    CellInfo2 getCell();

    boolean shouldDisplay();

    ChartData copy();
}
