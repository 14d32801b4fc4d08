/*
 * Plots live signal readings as a line chart that scrolls once it holds a fixed number of points.
 * The hosting activity calls onSignalStrengthChanged, which passes each reading to the injected
 * NetworkInfo, reads back its SignalBundle, filters it and appends values to point lists shared
 * with the LineDataSet series built in init. Once the window is full, rearrangePoints moves every
 * stored point one x step left and addNewPoint writes the new reading into the last slot. The
 * instance is retained across recreation, so init and onResume reattach the surviving series to
 * the new chart view. Two menu items toggle value labels and the first series' fill and store the
 * choice in default SharedPreferences.
 */
package cz.lorrolin.netmonster.graph;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;

import cz.lorrolin.netmonster.MainActivity;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.graph_layout)
@OptionsMenu(R.menu.fragment_chart)
public class GraphFragment extends Fragment implements MainActivity.OnSignalStrengthChangedListener {
    @ViewById
    LineChart chart;
    @ViewById
    LinearLayout mainLayout, noData;

    @Bean
    NetworkInfo info;

    @OptionsMenuItem
    public MenuItem fillChart, signalValue;

    private LineData data;
    private SharedPreferences sharedPreferences;
    private LineDataSet rssiLine, rsrpLine, rsrqLine, snrLine;
    private boolean drawRsrp, drawRsrq, drawSnr;
    private int lastSignalValue;
    /**
     * Holds one label per x slot. Labels are added only while the window fills, so it ends with
     * entriesDisplayed labels, "0" to "29" by default.
     */
    private ArrayList<String> xAxis = new ArrayList<>();
    /**
     * Holds the four series in the order rssi, rsrp, rsrq, snr. Series that are never enabled stay
     * in the list with no points.
     */
    private ArrayList<LineDataSet> yAxis = new ArrayList<>();
    private ArrayList<Entry> rssiPoints = new ArrayList<>();
    private ArrayList<Entry> rsrpPoints = new ArrayList<>();
    private ArrayList<Entry> rsrqPoints = new ArrayList<>();
    private ArrayList<Entry> snrPoints = new ArrayList<>();
    /**
     * Set on the first LTE reading and never reset here, so the choice of which LTE series to draw
     * is made once per fragment instance.
     */
    private boolean lteInitialised = false;
    /**
     * Counts the x slots filled so far and is the x index of the next point while filling. It
     * stops at entriesDisplayed, and after that new points go to value - 1.
     */
    private int value = 0;
    /**
     * Kept across view recreation because the instance is retained, so the series and their points
     * are built only once.
     */
    private boolean wasAdded = false;
    private int lastCid = -1;

    //Change to get more data on screen or less. By default: 30
    public int entriesDisplayed = 30;

    @AfterInject
    void initInject() {
        // Keeps every field, including the point lists, series and counters, when the activity is
        // recreated; only the view fields are bound again.
        setRetainInstance(true);
    }

    @AfterViews
    void init() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        setupChartView();

        //Don't initialise the below if data has been added previously.
        if (!wasAdded) {
            rssiLine = new LineDataSet(rssiPoints, getString(R.string.RSSI) + " [" + getString(R.string.dBm) + "]");
            rssiLine.setCircleColor(getResources().getColor(R.color.green));
            rssiLine.setColor(getResources().getColor(R.color.green));
            rssiLine.setDrawCircles(true);
            // Only the first series reads the fill preference, and the fill menu item toggles only
            // this series.
            rssiLine.setDrawFilled(sharedPreferences.getBoolean("chartFill", true));
            rssiLine.setLineWidth(2f);
            rssiLine.setCircleSize(4f);
            rssiLine.enableDashedLine(10f, 5f, 0f);
            rssiLine.setFillColor(getResources().getColor(R.color.green));

            rsrpLine = new LineDataSet(rsrpPoints, getString(R.string.RSRP) + " [" + getString(R.string.dBm) + "]");
            rsrpLine.setCircleColor(getResources().getColor(R.color.orange));
            rsrpLine.setColor(getResources().getColor(R.color.orange));
            rsrpLine.setDrawCircles(true);
            rsrpLine.setLineWidth(2f);
            rsrpLine.setCircleSize(4f);
            rsrpLine.enableDashedLine(10f, 5f, 0f);

            rsrqLine = new LineDataSet(rsrqPoints, getString(R.string.RSRQ) + " [" + getString(R.string.dB) + "]");
            rsrqLine.setCircleColor(getResources().getColor(R.color.red));
            rsrqLine.setColor(getResources().getColor(R.color.red));
            rsrqLine.setDrawCircles(true);
            rsrqLine.setLineWidth(2f);
            rsrqLine.setCircleSize(4f);
            rsrqLine.enableDashedLine(10f, 5f, 0f);

            snrLine = new LineDataSet(snrPoints, getString(R.string.RSSNR) + " [" + getString(R.string.dB) + "]");
            snrLine.setCircleColor(getResources().getColor(R.color.mono_2));
            snrLine.setColor(getResources().getColor(R.color.mono_2));
            snrLine.setDrawCircles(true);
            snrLine.setLineWidth(2f);
            snrLine.setCircleSize(4f);
            snrLine.enableDashedLine(10f, 5f, 0f);

            //Add series to yAxis
            yAxis.add(0, rssiLine);
            yAxis.add(1, rsrpLine);
            yAxis.add(2, rsrqLine);
            yAxis.add(3, snrLine);

            // data stays null until onSignalStrengthChanged has recorded two points; onResume sets
            // it again after the view is recreated.
            chart.setData(data);
            //fixed range wide enough for very low and high readings
            chart.setYRange(-130f, 30f, true);

            wasAdded = true;
        }

    }

    @Override
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
        if (info != null) {
            info.setSignalStrength(signalStrength);
            NetworkInfo.SignalBundle signalData = info.getSignalData();
            if (signalData != null) {
                // Any network type not listed here keeps the label set by the last matching
                // reading.
                switch (signalData.networkType) {
                    case GSM:
                        rssiLine.setLabel(getString(R.string.RXL) + " [" + getString(R.string.dBm) + "]");
                        break;
                    case UMTS:
                        rssiLine.setLabel(getString(R.string.RSCP) + " [" + getString(R.string.dBm) + "]");
                        break;
                    case LTE:
                        rssiLine.setLabel(getString(R.string.RSSI) + " [" + getString(R.string.dBm) + "]");
                        break;
                }

                if (signalData.isLte && !lteInitialised) {
                    // A value of -1 or Integer.MAX_VALUE on the first LTE reading turns that
                    // series off for the rest of the fragment's life; for snr, a value of 30 also
                    // does.
                    drawRsrp = signalData.rsrp != -1 && signalData.rsrp != Integer.MAX_VALUE;
                    drawRsrq = signalData.rsrq != -1 && signalData.rsrq != Integer.MAX_VALUE;
                    drawSnr = signalData.snr != -1 && signalData.snr != Integer.MAX_VALUE && signalData.snr != 30;

                    lteInitialised = true;
                }

                //filter bad values
                if (signalData.rssi == 85 || (signalData.rssi == lastSignalValue && !signalData.isLte)) {
                    return;
                }
                lastSignalValue = signalData.rssi;

                // While filling, each point takes x = value. For example, with the default of 30,
                // slots 0 to 29 are filled before the scrolling branch runs.
                if (value != entriesDisplayed) {
                    //display points not used
                    xAxis.add(value, String.valueOf(value));

                    rssiPoints.add(new Entry(signalData.rssi, value));

                    // LTE-only series get points only from LTE readings, so after a network change
                    // their x indices can have gaps.
                    if (signalData.isLte) {
                        if (drawRsrp && rsrpPoints != null) {
                            rsrpPoints.add(new Entry(signalData.rsrp, value));
                        }
                        if (drawRsrq && rsrqPoints != null) {
                            rsrqPoints.add(new Entry(signalData.rsrq, value));
                        }
                        if (drawSnr && snrPoints != null) {
                            snrPoints.add(new Entry(signalData.snr, value));
                        }
                    }
                    value++;
                } else {
                    //remove the first values from rearrangePoints()
                    rearrangePoints(true, rssiPoints);
                    rearrangePoints(drawRsrp, rsrpPoints);
                    rearrangePoints(drawRsrq, rsrqPoints);
                    rearrangePoints(drawSnr, snrPoints);

                    //add new points
                    addNewPoint(true, rssiPoints, true, signalData.rssi);
                    addNewPoint(drawRsrp, rsrpPoints, signalData.isLte, signalData.rsrp);
                    addNewPoint(drawRsrq, rsrqPoints, signalData.isLte, signalData.rsrq);
                    addNewPoint(drawSnr, snrPoints, signalData.isLte, signalData.snr);
                }
                // The chart is only touched while the fragment is attached to an activity.
                if (isAdded()) {
                    if (value >= 2) {
                        if (noData != null) {
                            noData.setVisibility(View.GONE);
                        }
                        // A new LineData is built from the shared label and series lists once at
                        // least two slots are filled.
                        data = new LineData(xAxis, yAxis);
                    }

                    chart.setData(data);
                    //fixed range wide enough for very low and high readings
                    chart.setYRange(-130f, 30f, true);

                    // The legend is styled once, when the second slot is filled; onResume styles
                    // it again after recreation.
                    if (value == 2) {
                        setupLegend();
                    }
                }
            }
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {

    }

    /**
     * Adds nothing unless the series is enabled and the reading is LTE. The rssi series passes
     * true for both, so it always gets a point.
     */
    private void addNewPoint(boolean isThisValueValid, ArrayList<Entry> points, boolean isLte, int signalValue) {
        if (isThisValueValid && isLte) {
            points.add(new Entry(signalValue, value - 1));
        }
    }

    /**
     * Shifts every point one x step left and removes the point at x = 0. An empty or disabled
     * series is left unchanged.
     */
    private void rearrangePoints(boolean isThisValueValid, ArrayList<Entry> points) {
        if (isThisValueValid) {
            int size = points.size();
            if (size == 0) {
                return;
            }

            Entry toRemove = null;
            List<Integer> oldValues = new ArrayList<>();
            List<Integer> newValues = new ArrayList<>();

            // Points are replaced by new Entry objects with x - 1. The point at x = 0 is not
            // replaced, so the same object is found again when it is removed below.
            for (int i = 0; i < size; i++) {
                Entry temp = points.get(i);
                int xIndex = temp.getXIndex();
                if (xIndex != 0) {
                    oldValues.add(xIndex);
                    newValues.add(xIndex - 1);

                    points.set(i, new Entry(temp.getVal(), xIndex - 1));
                } else {
                    toRemove = temp;
                }
            }

            if (toRemove != null && points.contains(toRemove)) {
                points.remove(toRemove);
            }

            // Keeps the old indices that no shifted point now uses. For a full run of x = 0..29,
            // old {1..29} minus new {0..28} leaves {29}; no point has x 29 after the shift, so the
            // loop below removes nothing.
            oldValues.removeAll(newValues);
            for (Entry point : points) {
                if (oldValues.contains(point.getXIndex())) {
                    points.remove(point);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the retained data onto the chart view, which may be new after recreation.
        chart.setData(data);
        //fixed range wide enough for very low and high readings
        chart.setYRange(-130f, 30f, true);
        // More than one filled slot means data was built, so the empty-state view is hidden and
        // the legend restyled. noData is not null-checked here.
        if (value > 1) {
            noData.setVisibility(View.GONE);
            setupLegend();
        }
        
    }

    private void setupLegend() {
        // Any NullPointerException while reading or styling the legend is logged instead of being
        // thrown.
        try {
            Legend legend = chart.getLegend();
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setFormSize(16f);
        } catch (NullPointerException e) {
            Log.e("NetMonster", "Graph legend could not be loaded");
        }
    }

    private void setupChartView() {
        // Whether point values are drawn comes from the stored "chartSignal" preference, which
        // defaults to on.
        chart.setDrawYValues(sharedPreferences.getBoolean("chartSignal", true));
        chart.setHighlightEnabled(false);
        chart.setDragEnabled(true);
        chart.setPinchZoom(false);
        chart.setDescription("");
        chart.setDrawXLabels(false);
        chart.setDrawYLabels(true);
        chart.setDrawGridBackground(false);
        chart.setDrawBorder(true);
        chart.setBorderPositions(new BarLineChartBase.BorderPosition[]{BarLineChartBase.BorderPosition.BOTTOM, BarLineChartBase.BorderPosition.LEFT});
        chart.setDrawVerticalGrid(false);
        chart.setDrawHorizontalGrid(false);
        chart.setNoDataText("");
    }

    @OptionsItem(R.id.signalValue)
    void showSignalClicked() {
        boolean isShowing = sharedPreferences.getBoolean("chartSignal", true);
        if (chart.isDrawYValuesEnabled()) {
            signalValue.setIcon(R.drawable.ic_signal_value_off);
            chart.setDrawYValues(false);
        } else {
            signalValue.setIcon(R.drawable.ic_signal_value_on);
            chart.setDrawYValues(true);
        }
        chart.invalidate();
        sharedPreferences.edit().putBoolean("chartSignal", !isShowing).apply();
    }

    @OptionsItem(R.id.fillChart)
    void showFillChartClicked() {
        boolean isShowing = sharedPreferences.getBoolean("chartFill", true);
        if (rssiLine.isDrawFilledEnabled()) {
            fillChart.setIcon(R.drawable.ic_fill_chart_off);
            rssiLine.setDrawFilled(false);
        } else {
            fillChart.setIcon(R.drawable.ic_fill_chart_on);
            rssiLine.setDrawFilled(true);
        }
        chart.invalidate();
        sharedPreferences.edit().putBoolean("chartFill", !isShowing).apply();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuInflater inflater = new MenuInflater(getActivity());
        menu.clear();
        inflater.inflate(R.menu.fragment_chart, menu);
        fillChart = menu.findItem(R.id.fillChart);
        signalValue = menu.findItem(R.id.signalValue);

        if (chart.isDrawYValuesEnabled()) {
            signalValue.setIcon(R.drawable.ic_signal_value_on);
        } else {
            signalValue.setIcon(R.drawable.ic_signal_value_off);
        }
        if (rssiLine.isDrawFilledEnabled()) {
            fillChart.setIcon(R.drawable.ic_fill_chart_on);
        } else {
            fillChart.setIcon(R.drawable.ic_fill_chart_off);
        }
    }
}
