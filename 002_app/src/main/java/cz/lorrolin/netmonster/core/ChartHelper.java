package cz.lorrolin.netmonster.core;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.model.chart.ChartDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores last (all) signal data and is serving them to cz.lorrolin.netmonster.view.chart.ExtendedLineDataSet
 */
public class ChartHelper {

    /**
     * Number of elements to show on single view point
     */
    public static final int VIEWPORT_VALUES = 16;

    /**
     * Brightness multipliers for the line colours of SIM 1 to 3; getColor scales each RGB channel
     * by them.
     */
    private static final float COLOR_RATIO_SIM_1 = 1f;
    private static final float COLOR_RATIO_SIM_2 = 0.6f;
    private static final float COLOR_RATIO_SIM_3 = 0.35f;

    private static ChartHelper sInstance;

    /**
     * Outer index is the SIM slot and always has three entries; each inner list holds one
     * ChartDataSource per tag in generateSim order.
     */
    private final ArrayList<ArrayList<ChartDataSource>> mData = new ArrayList<>(3);

    private ChartHelper() {
        mData.add(generateSim(COLOR_RATIO_SIM_1));
        mData.add(generateSim(COLOR_RATIO_SIM_2));
        mData.add(generateSim(COLOR_RATIO_SIM_3));
    }

    /**
     * Singleton; purge drops it so the next call rebuilds empty histories.
     */
    public static synchronized ChartHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ChartHelper();
        }

        return sInstance;
    }

    /**
     * Drop all cached data from memory
     */
    public static void purge() {
        // References already obtained keep the old instance and its history; only later
        // getInstance calls get a fresh one.
        sInstance = null;
    }

    /**
     * Refreshes stored data in history
     *
     * @param cells Array of serving cells with which data should be updated
     */
    public void onDataChanged(List<Cell> cells) {
        // Every call advances all three slots so series stay aligned; cells beyond the third are
        // ignored and missing slots get a blank point.
        for (int simSlot = 0; simSlot < 3; simSlot++) {
            if (simSlot < cells.size()) {
                updateSim(mData.get(simSlot), cells.get(simSlot));
            } else {
                insertBlank(mData.get(simSlot));
            }
        }
    }

    /**
     * @return Collection of data source objects.
     * First index identifies main (0) second (1) and third (2) SIM card
     * Second index identifies value for THE cz.lorrolin.netmonster.view.element.grid.GraphSettingsCard's ChartTags
     * represented by ChartDataSource class.
     */
    public ArrayList<ArrayList<ChartDataSource>> getChartData() {
        return mData;
    }

    /**
     * Updates ChartDataSource object by a currently served data passed in a Cell object
     *
     * @param dataSource Object which will receive data
     * @param cell       Object from which data will be gathered
     */
    private void updateSim(ArrayList<ChartDataSource> dataSource, Cell cell) {
        // A null cell or signal gets a blank point, so this slot still advances with the others.
        if (cell != null && cell.getSignal() != null) {
            final Signal signal = cell.getSignal();

            for (ChartDataSource source : dataSource) {
                float value = signal.get(source.getTag());

                // Float.MAX_VALUE marks an unavailable reading and is stored as null, the same
                // value a blank slot gets.
                source.add(value != Float.MAX_VALUE ? value : null);
                source.adjust(cell);
            }
        } else {
            insertBlank(dataSource);
        }
    }

    /**
     * Generates data sources for one SIM card
     *
     * @param colorRatio Ratio to colorize chart lines, in range (0 - 1)
     * @return Data sources for one SIM card
     */
    private ArrayList<ChartDataSource> generateSim(float colorRatio) {
        final ArrayList<ChartDataSource> simDataSource = new ArrayList<>();

        // Each line gets its tag, expected value range and a colour dimmed by this SIM's ratio.
        generateLine(ChartDataSource.Tag.MAIN, -113, -40, getColor(R.color.chart_main, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.RSRP, -130, -40, getColor(R.color.chart_rsrp, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.RSRQ, 0, -20, getColor(R.color.chart_rsrq, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.CQI, 0, 20, getColor(R.color.chart_cqi, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.TA, 0, 50, getColor(R.color.chart_ta, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.SNR, 0, 30, getColor(R.color.chart_snr, colorRatio), simDataSource);
        generateLine(ChartDataSource.Tag.ECIO, -20, 0, getColor(R.color.chart_ecio, colorRatio), simDataSource);

        return simDataSource;
    }

    /**
     * Put {@link ChartDataSource} to provided array and initialize it
     *
     * @param tag   Tag
     * @param min   Minimal possible value
     * @param max   Maximal possible value
     * @param color Color of the chart line
     * @param put   Where should be chart added
     */
    private void generateLine(ChartDataSource.Tag tag, int min, int max, @ColorInt int color, List<ChartDataSource> put) {
        put.add(new ChartDataSource(tag, color, min, max));
    }

    /**
     * Inserts a blank value (null) into data sources.
     * Used when given SIM card holds no data.
     *
     * @param source Source in which blank will be inserted
     */
    private void insertBlank(ArrayList<ChartDataSource> source) {
        // Each tag's series gets a null point, and adjust receives null because no cell serves
        // this slot.
        for (ChartDataSource chart : source) {
            chart.add(null);
            chart.adjust(null);
        }
    }

    /**
     * Retrieves color for SIM card
     *
     * @param id    Resource Id of color
     * @param ratio Ratio to transform color to
     * @return Color int
     */
    private int getColor(@ColorRes int id, float ratio) {
        final int color = ContextCompat.getColor(App.getInstance(), id);

        // Ratio 1 returns the resource colour unchanged.
        if (ratio == 1) {
            return color;
        } else {
            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            // Alpha is kept and each channel is truncated after scaling, e.g. red 200 becomes 120
            // at ratio 0.6 and 70 at 0.35.
            return Color.argb(
                    a,
                    Math.max((int) (r * ratio), 0),
                    Math.max((int) (g * ratio), 0),
                    Math.max((int) (b * ratio), 0)
            );
        }
    }
}
