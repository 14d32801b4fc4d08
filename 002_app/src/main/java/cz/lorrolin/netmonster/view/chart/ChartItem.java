package cz.lorrolin.netmonster.view.chart;

import androidx.annotation.Nullable;

public class ChartItem {

    /**
     * Value (might be null)
     */
    @Nullable
    private Float mValue;

    public ChartItem(@Nullable Float value) {
        mValue = value;
    }

    @Nullable
    public Float getValue() {
        return mValue;
    }

    /**
     * Amount of vertical space this item should use from provided plot height =
     *
     *  (item value - min legend value) / (max legend value - min legend value) * plot height
     */
    public float getHeight(ChartLegend min, ChartLegend max, int height) {
        // A null value takes no height. E.g. min 0, max 20, value 5, height 200 gives 5 / 20 * 200
        // = 50.
        return mValue == null ? 0 : (mValue - min.getValue()) / (float) (max.getValue() - min.getValue()) * height;
    }

}
