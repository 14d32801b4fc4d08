/*
 * Renders one monitored cell as a list row: signal readings, identity numbers, operator name, band
 * text, sibling-technology badges and an optional location. bind stores the cell, rebuilds the
 * signal container, then rebuilds the info container. That step also puts the channel number at
 * the top of the signal container and, for LTE, fills the carrier-aggregation panel. Then come
 * operator and band text, badges and location. Row views are recycled: before a container is
 * cleared, its MonitorMainItem children go into the items pool, and obtainItem hands those out
 * before creating new ones.
 */
package cz.lorrolin.netmonster.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Sibling;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.OperatorResolver;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.utils.enumerations.BandType.Band;
import cz.lorrolin.netmonster.utils.enumerations.NetworkType;
import cz.lorrolin.netmonster.view.MonitorMainItem;

import lib.core.model.Operator;

import java.util.ArrayList;
import java.util.List;

public class MonitorMainHolder extends BaseHolder {

    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.container_info)
    LinearLayout mContainerInfo;

    @BindView(R.id.container_signal)
    LinearLayout mContainerSignal;

    @BindView(R.id.operator_name)
    TextView mOperatorName;

    @BindView(R.id.subtechnology)
    TextView mSubtechnology;

    @BindView(R.id.technology)
    TextView mTechnology;

    @BindView(R.id.sibling_2g)
    TextView mSibling2G;

    @BindView(R.id.sibling_3g)
    TextView mSibling3G;

    @BindView(R.id.sibling_4g)
    TextView mSibling4G;

    @BindView(R.id.layout)
    View mLayout;

    @BindView(R.id.container_lte_a)
    ViewGroup mContainerLteA;

    @BindView(R.id.container_info_2)
    LinearLayout mContainerInfo2;

    @BindView(R.id.container_signal_2)
    LinearLayout mContainerSignal2;

    /**
     * Pool of detached row views, filled by collectItems and drained from the front by obtainItem.
     */
    List<MonitorMainItem> items;
    /**
     * Set at the start of bind; bindOperatorInfo reads network type and band from this field as
     * well as from its parameter.
     */
    Cell cell;

    public MonitorMainHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        items = new ArrayList<>();
    }

    private MonitorMainItem obtainItem() {
        // A pooled row is removed from the pool when handed out, so the same view is not given to
        // two containers.
        if (items.isEmpty()) {
            return new MonitorMainItem(getContext());
        } else {
            MonitorMainItem view = items.get(0);
            items.remove(0);
            return view;
        }
    }

    private String formatFloat(float num) {
        // Only the first decimal digit is tested. For -100.0, -1000 % 10 is zero, giving "-100".
        // For 1.4, 14 % 10 is 4, giving "1.4". For 20.05, 200.5 % 10 is 0.5, non-zero, giving
        // "20.05".
        float fractional = (num * 10) % 10;
        if (fractional == 0) {
            return String.valueOf((long) num);
        } else {
            return String.valueOf(num);
        }
    }

    private void addFormattedValue(List<String> values, float num) {
        values.add(formatFloat(num));
    }

    public String formatCarrierAggregation(Cell cellInfo) {
        // Only sizes the list: the primary plus each paired cell, or 0 when there is no paired
        // list.
        int list = cellInfo.getPairedCells() == null ? 0 : cellInfo.getPairedCells().size() + 1;

        ArrayList<String> values = new ArrayList<String>(list);
        addFormattedValue(values, cellInfo.getBandwidthMhz()); // 1st width from primary channel

        if (cellInfo.getPairedCells() != null) {
            for (Cell val : cellInfo.getPairedCells()) {
                // Paired cells divide getBandwidth by 1000 while the primary uses getBandwidthMhz.
                // For example, a primary of 20 with paired values 10000 and 5000 joins to "20 + 10
                // + 5".
                addFormattedValue(values, (float) val.getBandwidth() / 1000f);
            }
        }

        return TextUtils.join(" + ", values);
    }

    /**
     * Adds string cell line to element
     *
     * @param value Cell info line
     * @return created element
     */
    private MonitorMainItem addTextItem(ViewGroup parent, int title, String value) {
        MonitorMainItem item = obtainItem();
        item.setData(title, value);

        parent.addView(item);
        return item;
    }

    /**
     * Same as addTextItem but takes a title already resolved to text, used where the title is
     * built from format arguments.
     */
    private MonitorMainItem addPairItem(ViewGroup parent, String title, String value) {
        MonitorMainItem item = obtainItem();
        item.setData(title, value);

        parent.addView(item);
        return item;
    }

    /**
     * Adds float cell line to element
     *
     * @param value Cell info line
     * @return created element
     */
    private MonitorMainItem addFloatItem(ViewGroup parent, int title, float value) {
        // Uses String.valueOf rather than formatFloat, so whole values keep their decimal, e.g. a
        // CQI of 7 shows as "7.0".
        return addTextItem(parent, title, String.valueOf(value));
    }

    /**
     * Adds integer cell line to element
     *
     * @param value Cell info line
     * @return created element
     */
    private MonitorMainItem addIntItem(ViewGroup parent, int title, int value) {
        return addTextItem(parent, title, String.valueOf(value));
    }

    /**
     * Adds long cell line to element at given position
     *
     * @param value Cell info line
     * @return created element
     */
    private MonitorMainItem addIntLongItem(ViewGroup parent, int index, int title, long value) {
        MonitorMainItem item = obtainItem();
        item.setData(title, String.valueOf(value));

        // Inserting at an index lets a row go above rows already in the container; with index 0 it
        // goes first.
        parent.addView(item, index);
        return item;
    }

    /**
     * Adds long number cell line to cell info. This is used for CI
     *
     * @param value Cell info line
     * @return created element
     */
    private MonitorMainItem addLongItem(ViewGroup parent, int title, long value) {
        return addTextItem(parent, title, String.valueOf(value));
    }

    private void addSignalValueTo(ViewGroup view, float value, @StringRes int title, @StringRes int unit) {
        // Drops a zero decimal, so an RSRP of -100.0 shows as "-100" followed by a space and the
        // unit string.
        String value2 = formatFloat(value);
        addTextItem(view, title, value2 + " " + getString(unit));
    }

    private void addSignalValue(float value, @StringRes int title, @StringRes int unit) {
        addSignalValueTo(mContainerSignal, value, title, unit);
    }

    /**
     * Stores every MonitorMainItem currently displayed in the layout, so it can be reused
     */
    private void collectItems(LinearLayout layout) {
        // Called right before removeAllViews; children that are not MonitorMainItem are not pooled
        // and are dropped with the rest.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof MonitorMainItem) {
                items.add((MonitorMainItem) child);
            }
        }
    }

    private void updateSiblingVisibility(Sibling sibling) {
        // Each badge is hidden with GONE, so absent technologies take no space.
        mSibling2G.setVisibility(sibling.getHas2g() ? View.VISIBLE : View.GONE);
        mSibling3G.setVisibility(sibling.getHas3g() ? View.VISIBLE : View.GONE);
        mSibling4G.setVisibility(sibling.getHas4g() ? View.VISIBLE : View.GONE);
    }

    private void updateSignalRows(Signal signal, Technology type) {
        // Pool first, then clear, so the rows added below can reuse the old ones.
        collectItems(mContainerSignal);
        mContainerSignal.removeAllViews();

        // The title of the main value depends on technology: GSM uses RXL, UMTS uses RSCP, and LTE
        // and CDMA fall to RSSI. The value is joined as is, not passed through formatFloat.
        if (signal.isMainValid()) {
            int rss;
            switch (type) {
                case GSM:
                    rss = R.string.cell_RXL;
                    break;
                case UMTS:
                    rss = R.string.cell_RSCP;
                    break;
                default:
                    rss = R.string.cell_RSSI;
                    break;
            }
            addTextItem(mContainerSignal, rss, signal.getMain() + " " + getString(R.string.cell_DBM));
        }
        // The next five rows appear only for LTE, each gated by its own validity flag.
        if (signal.isRsrpValid() && type == Technology.LTE) {
            addSignalValue(signal.getRsrp(), R.string.cell_RSRP, R.string.cell_DBM);
        }
        if (signal.isRsrqValid() && type == Technology.LTE) {
            addSignalValue(signal.getRsrq(), R.string.cell_RSRQ, R.string.cell_DB);
        }
        if (signal.isSnrValid() && type == Technology.LTE) {
            addSignalValue(signal.getSnr(), R.string.cell_SNR, R.string.cell_DB);
        }
        if (signal.isCqiValid() && type == Technology.LTE) {
            addFloatItem(mContainerSignal, R.string.cell_CQI, signal.getCqi());
        }
        if (signal.isTaValid() && type == Technology.LTE) {
            // The timing advance is scaled by the preference's unit. At 1000 or more,
            // distance/1000 is passed to the km format; below that, the distance is truncated to
            // an int for the m format.
            double distance = signal.getTa() * Preferences.getTaConversionUnit();

            if (distance >= 1000) {
                addTextItem(mContainerSignal, R.string.cell_TA, String.format(getString(R.string.monitor_ta_km),
                        signal.getTa(), distance / 1000));
            } else {
                addTextItem(mContainerSignal, R.string.cell_TA, String.format(getString(R.string.monitor_ta_m),
                        signal.getTa(), (int) distance));
            }
        }
        if (signal.isTaValid() && type == Technology.GSM) {
            // GSM uses a fixed factor of 550: TA 1 gives 550 for the m format, and TA 2 gives
            // 1100, passed as 1.1 to the km format.
            double distance = signal.getTa() * 550L;

            if (distance >= 1000) {
                addTextItem(mContainerSignal, R.string.cell_TA, String.format(getString(R.string.monitor_ta_km),
                        signal.getTa(), distance / 1000));
            } else {
                addTextItem(mContainerSignal, R.string.cell_TA, String.format(getString(R.string.monitor_ta_m),
                        signal.getTa(), (int) distance));
            }
        }
        // Ec/Io is shown for UMTS only; the CDMA rows below use their own getters and skip
        // formatFloat.
        if (signal.isEcioValid() && type == Technology.UMTS) {
            addSignalValue(signal.getEcio(), R.string.cell_ecio, R.string.cell_DB);
        }
        if (signal.isEcioCdmaValid() && type == Technology.CDMA) {
            addTextItem(mContainerSignal, R.string.cell_ecio, signal.getCdmaEcio() + " " + getString(R.string.cell_DB));
        }
        if (signal.isEvdoDbmValid() && type == Technology.CDMA) {
            addTextItem(mContainerSignal, R.string.cell_evdo_dbm, signal.getEvdoDbm() + " " + getString(R.string.cell_DBM));
        }
        if (signal.isEcioEvdoValid() && type == Technology.CDMA) {
            addTextItem(mContainerSignal, R.string.cell_evdo_ecio, signal.getEvdoEcio() + " " + getString(R.string.cell_DB));
        }
    }

    private void bindOperatorInfo(MccMnc identity, Cell cell) {
        // Falls back to the raw MNC number for CDMA and to the unknown-provider string for other
        // technologies.
        Operator operator = OperatorResolver.resolve(identity.getOriginal());
        if (operator != null) {
            mOperatorName.setText(operator.getName());
        } else if (cell.getTechnology() == Technology.CDMA) {
            mOperatorName.setText(String.valueOf(identity.getMnc()));
        } else {
            mOperatorName.setText(getString(R.string.cell_unknown_provider));
        }

        String subnetText;

        // Network type is read from the stored field while technology comes from the parameter;
        // bind passes the same cell, so the two agree.
        NetworkType.Info networkType = this.cell.getNetwork();
        // Without a network name, only the bullet and the primary band name are shown, or the view
        // is hidden. The method returns early, so paired-cell band names are never appended in
        // this case.
        if (networkType == null || TextUtils.isEmpty(networkType.getName())) {
            // No subnetwork type known
            if (!cell.isFrequencyValid()) {
                mSubtechnology.setVisibility(View.GONE);
                return;
            } else {
                // Try to show at least band name
                Band band = this.cell.getBand();
                if (band != null) {
                    mSubtechnology.setVisibility(View.VISIBLE);

                    subnetText = getString(R.string.cell_bullet) + band.getName();
                    mSubtechnology.setText(subnetText);
                } else {
                    mSubtechnology.setVisibility(View.GONE);
                }
                return;
            }
        } else {
            mSubtechnology.setVisibility(View.VISIBLE);
            // Check if we received subnetwork from same technology as we are using
            if (networkType.getType() == cell.getTechnology()) {
                mSubtechnology.setText(getString(R.string.cell_bullet) + networkType.getName());
            } else {
                mSubtechnology.setText("");
            }
        }

        if (!cell.isFrequencyValid()) {
            // No channel information, sync text with what is shown now
            mSubtechnology.setText(mSubtechnology.getText());
            return;
        }

        // Band info is available
        Band info = cell.getBand();
        if (info != null) {
            // Add "... Band 1" etc ...
            subnetText = mSubtechnology.getText() + " " +  info.getName();

            if (cell.getPairedCells() != null && !cell.getPairedCells().isEmpty()) {
                for (Cell siblingOk : cell.getPairedCells()) {
                    if (siblingOk.isFrequencyValid()) {
                        Band siblingBand = siblingOk.getBand();
                        if (siblingBand != null) {
                            subnetText += " + " + siblingBand.getName();
                        }
                    }
                }
            }
        } else {
            subnetText = mSubtechnology.getText().toString();
        }

        // Show if available
        mSubtechnology.setText(subnetText);
    }

    /**
     * setChanged on a returned row passes along the cell's matching changed flag for that value.
     */
    private void bindGsmCell(Cell cell) {
        // CID
        if (CoreUtils.isCidValid(cell.getCid())) {
            addLongItem(mContainerInfo, R.string.cell_CID, cell.getCid());
        }
        // LAC
        if (CoreUtils.isAreaValid(cell.getAreaCode())) {
            addIntItem(mContainerInfo, R.string.cell_LAC, cell.getAreaCode())
                    .setChanged(cell.isAreaChanged());
        }
        // BSIC
        if (cell.isCodeValid()) {
            addIntItem(mContainerInfo, R.string.cell_BSIC, cell.getCode()).setChanged(cell.isCodeChanged());
        }

        if (cell.isFrequencyValid()) {
            // Index 0 puts the channel number above the readings that updateSignalRows already
            // added to the signal container.
            addIntLongItem(mContainerSignal, 0, R.string.cell_ARFCN, cell.getFrequency())
                    .setChanged(cell.isFrequencyChanged());
        }

        mTechnology.setText(getString(R.string.cell_2G));
    }

    private void bindUmtsCell(Cell cell) {
        // CI
        if (CoreUtils.isCidValid(cell.getCid())) {
            // The three identity rows appear together only when the full CID is valid; the derived
            // CID and RNC are not checked separately.
            addLongItem(mContainerInfo, R.string.cell_CI, cell.getCid());
            // CID
            addLongItem(mContainerInfo, R.string.cell_CID, cell.get3GCid());
            // RNC
            addLongItem(mContainerInfo, R.string.cell_RNC, cell.get3GRnc());
        }
        // LAC
        if (CoreUtils.isAreaValid(cell.getAreaCode())) {
            addIntItem(mContainerInfo, R.string.cell_LAC, cell.getAreaCode())
                    .setChanged(cell.isAreaChanged());
        }
        // PSC
        if (cell.isCodeValid()) {
            addIntItem(mContainerInfo, R.string.cell_PSC, cell.getCode()).setChanged(cell.isCodeChanged());
        }

        if (cell.isFrequencyValid()) {
            addIntLongItem(mContainerSignal, 0, R.string.cell_UARFCN, cell.getFrequency()).setChanged(cell.isFrequencyChanged());
        }

        mTechnology.setText(getString(R.string.cell_3G));
    }

    private void bindLteCell(Cell cell) {
        // CI
        if (CoreUtils.isCidValid(cell.getCid())) {
            // As with UMTS, the eNB and short CI rows depend only on the full CID being valid.
            addLongItem(mContainerInfo, R.string.cell_CI, cell.getCid());
            // ENB
            addLongItem(mContainerInfo, R.string.cell_ENB, cell.get4GeNb());
            // CID
            addLongItem(mContainerInfo, R.string.cell_CID, cell.get4GCi());
        }
        // TAC
        if (CoreUtils.isAreaValid(cell.getAreaCode())) {
            addIntItem(mContainerInfo, R.string.cell_TAC, cell.getAreaCode())
                    .setChanged(cell.isAreaChanged());
        }
        // PCI
        if (CoreUtils.isCodeValid(cell.getCode())) {
            // LTE validates the code with CoreUtils.isCodeValid, while GSM and UMTS use the cell's
            // own isCodeValid.
            addIntItem(mContainerInfo, R.string.cell_PCI, cell.getCode()).setChanged(cell.isCodeChanged());
        }

        if (cell.isFrequencyValid()) {
            addIntLongItem(mContainerSignal, 0, R.string.cell_EARFCN, cell.getFrequency())
                    .setChanged(cell.isFrequencyChanged());
        }
        if (cell.isBandwidthValid()) {
            // The row text is the joined bandwidths, a space and the MHz string; with paired cells
            // it lists every carrier.
            addPairItem(mContainerInfo, getString(R.string.cell_Bandwidth), String.format("%s %s", formatCarrierAggregation(cell), getString(R.string.cell_MHZ)));
        }

        if (cell.getPairedCells() != null && !cell.getPairedCells().isEmpty()) {
            // bindCell hides this panel first, so a cell without paired cells does not keep the
            // previous cell's panel.
            mContainerLteA.setVisibility(View.VISIBLE);
            // These two containers are cleared without pooling, so their old rows are dropped
            // rather than reused.
            mContainerInfo2.removeAllViews();
            mContainerSignal2.removeAllViews();

            for (Cell sibling : cell.getPairedCells()) {
                // The label has three forms: band with bandwidth, band only, or a generic sibling
                // title when the band is unknown.
                if (sibling.getBand() != null && sibling.isBandwidthValid()) {
                    addPairItem(mContainerInfo2, getString(R.string.cell_sibling_known_bandwidth, sibling.getBand().getName(), String.format("%s %s", formatFloat(sibling.getBandwidthMhz()), getString(R.string.cell_MHZ))), "");
                } else if (sibling.getBand() == null) {
                    addTextItem(mContainerInfo2, R.string.cell_sibling, "");
                } else {
                    addPairItem(mContainerInfo2, getString(R.string.cell_sibling_known, sibling.getBand().getName()), "");
                }

                // An RSRP row is added for every paired cell, with no validity check on the value.
                addSignalValueTo(mContainerSignal2, sibling.getSignal().getRsrp(), R.string.cell_RSRP, R.string.cell_DBM);
            }
        }

        mTechnology.setText(getString(R.string.cell_4G));
    }

    private void bindCdmaCell(Cell cell) {
        // NID
        if (cell.getNetworkCode() != null && cell.getNetworkCode().getMnc() > 0) {
            addIntItem(mContainerInfo, R.string.cell_NID, cell.getNetworkCode().getMnc());
        }
        // BID
        if (CoreUtils.isCidValid(cell.getCid())) {
            addLongItem(mContainerInfo, R.string.cell_BID, cell.getCid());
        }
        // SID
        if (CoreUtils.isSidValid(cell.getCode())) {
            addIntItem(mContainerInfo, R.string.cell_SID, cell.getCode()).setChanged(cell.isCodeChanged());
        }

        mTechnology.setText(getString(R.string.technology_cdma));
    }

    private void bindCell(final Cell cell) {
        collectItems(mContainerInfo);
        // Rows left over from the previous cell go into the pool before the container is emptied.
        mContainerInfo.removeAllViews();
        mContainerLteA.setVisibility(View.GONE);

        // A technology not listed here adds no info rows and leaves the technology label showing
        // its previous text.
        switch (cell.getTechnology()) {
            case GSM:
                bindGsmCell(cell);
                break;
            case UMTS:
                bindUmtsCell(cell);
                break;
            case LTE:
                bindLteCell(cell);
                break;
            case CDMA:
                bindCdmaCell(cell);
                break;
        }

        // Click event
        mLayout.setOnClickListener(v -> {
            // Opens the editor for the bound cell. The cell travels as the "cell" extra, so
            // Cell must be storable in an Intent.
            Intent intent = new Intent(getContext(), EditActivity.class);
            intent.putExtra("cell", cell);
            getContext().startActivity(intent);
        });

    }

    /**
     * Binds CellInfo to currently shown element
     *
     * @param cell Cell to read information from
     */
    public void bind(final Cell cell) {
        // Stored first because bindOperatorInfo reads this field.
        this.cell = cell;

        // Must run before bindCell, which inserts the channel row at the top of the signal
        // container; clearing afterwards would remove that row.
        updateSignalRows(cell.getSignal(), cell.getTechnology());

        // Cell info (cid, lac, bsic etc.)
        bindCell(cell);

        // Operator info
        bindOperatorInfo(cell.getNetworkCode(), cell);

        // Sibling info
        updateSiblingVisibility(cell.getSiblings());

        // Location
        if (!TextUtils.isEmpty(cell.getLocation())) {
            mLocation.setVisibility(View.VISIBLE);
            // When geolocation was attempted, the location is wrapped in the hint string instead
            // of shown bare.
            if (cell.wasGeolocationAttempted()) {
                mLocation.setText(getString(R.string.location_hint, cell.getLocation()));
            } else {
                mLocation.setText(cell.getLocation());
            }
        } else {
            // TextUtils.isEmpty also treats null as empty, so a missing location hides the view.
            mLocation.setVisibility(View.GONE);
        }
    }
}
