package lib.core.common;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cz.lorrolin.netmonster.core.ChartHelper;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.model.chart.ChartDataSource;
import lib.core.listener.CellUpdateListener;
import lib.core.model.CellInfo2;
import lib.core.model.ChartData;
import lib.core.model.SignalInfo;

/**
 * Chart history of the older screens: the lines of {@link ChartHelper} (one per value and SIM),
 * recorded after each refresh of {@link CellRepository} from its serving cells, from the first
 * {@link #getInstance()} until {@link #stop()}. The lines are changed and read on the main thread.
 */
public class ChartDataProvider implements CellUpdateListener {

    private static ChartDataProvider instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ChartDataProvider getInstance() {
        if (instance == null) {
            instance = new ChartDataProvider();
            CellRepository.getInstance().addListener(instance);
        }
        return instance;
    }

    /**
     * Stops recording and drops the history
     */
    public static synchronized void stop() {
        if (instance != null) {
            CellRepository.getInstance().removeListener(instance);
            instance = null;
        }
        ChartHelper.purge();
    }

    /**
     * @return the lines of the first (0), second (1) and third (2) SIM
     */
    public ArrayList<ArrayList<ChartData>> getData() {
        ArrayList<ArrayList<ChartData>> data = new ArrayList<>();
        for (ArrayList<ChartDataSource> sim : ChartHelper.getInstance().getChartData()) {
            data.add(new ArrayList<>(sim));
        }
        return data;
    }

    @Override
    public void onCellsUpdated() {
        List<CellInfo2> cells = CellRepository.getInstance().getCells();
        mainHandler.post(() -> record(cells));
    }

    private void record(List<CellInfo2> cells) {
        List<Cell> serving = new ArrayList<>();
        for (CellInfo2 cell : cells) {
            serving.add(toCell(cell));
        }
        ChartHelper.getInstance().onDataChanged(serving);

        ArrayList<ArrayList<ChartDataSource>> lines = ChartHelper.getInstance().getChartData();
        for (int simSlot = 0; simSlot < lines.size(); simSlot++) {
            for (ChartDataSource line : lines.get(simSlot)) {
                line.setCell(simSlot < cells.size() ? cells.get(simSlot) : null);
            }
        }
    }

    /**
     * @return the cell as the older model that ChartHelper's lines read
     */
    private static Cell toCell(CellInfo2 info) {
        SignalInfo signalInfo = info.getSignal();
        Signal signal = new Signal();
        if (signalInfo.hasRssi()) signal.setMain(signalInfo.getRssi());
        if (signalInfo.hasRsrp()) signal.setRsrp(signalInfo.getRsrp());
        if (signalInfo.hasRsrq()) signal.setRsrq(signalInfo.getRsrq());
        if (signalInfo.hasSnr()) signal.setSnr(signalInfo.getSnr(), true);
        if (signalInfo.hasCqi()) signal.setCqi(signalInfo.getCqi());
        if (signalInfo.hasTa()) signal.setTa(signalInfo.getTa());
        // SignalInfo gives dB, Signal takes tenths of dB
        if (signalInfo.hasEcio()) signal.setCdmaEcio(Math.round(signalInfo.getEcio() * 10));
        return new Cell()
                .setTechnology(Technology.valueOf(info.getNetworkType().name()))
                .setCid(info.getCellId())
                .setFrequency(info.getChannel())
                .setSignal(signal);
    }
}
