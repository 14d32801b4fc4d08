/*
 * Keeps a ring buffer of 16 chart samples for one signal line, together with its color, value
 * range and the cell it currently stands for, and exposes it to a chart through the ChartData
 * interface. add writes each sample one slot past mIndex, overwriting the oldest, while iterate
 * and forEachBar walk the ring from newest to oldest. adjust takes the current cell: when the cell
 * id changes it records a handover marker in mLines, and for the MAIN tag it chooses the measure
 * name from the technology. Each adjust call also ages every marker and drops it at 16, the ring
 * length. Only add and iterate are synchronized.
 */
package cz.lorrolin.netmonster.model.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.enumerations.BandType;
import cz.lorrolin.netmonster.view.chart.ChartItem;
import cz.lorrolin.netmonster.view.chart.ChartSublegend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lib.core.model.CellInfo2;
import lib.core.model.ChartData;

public class ChartDataSource implements Cloneable, ChartData {

    /**
     * Each tag carries an optional string resource used as the line title; MAIN has none, so its
     * title falls back to mName, which adjust sets.
     */
    public enum Tag {
        MAIN(null),
        RSRP(R.string.cell_RSRP),
        RSRQ(R.string.cell_RSRQ),
        SNR(R.string.cell_SNR),
        CQI(R.string.cell_CQI),
        TA(R.string.cell_TA),
        ECIO(R.string.cell_ecio);

        Tag(Integer name) {
            mName = name;
        }

        private Integer mName;

        @Nullable
        public Integer getName() {
            return mName;
        }
    }

    /**
     * Position of latest value
     */
    private int mIndex;

    /**
     * Last valid (not null) entry
     *
     * Used by {@link #hasData()}
     */
    private Integer mLastValidPosition = null;

    /**
     * Pool of chart values
     */
    private ChartItem[] mValues = new ChartItem[16];

    /**
     * Name of the cell -> R.String
     */
    private Integer mName;

    /**
     * Tag
     */
    private Tag mTag;

    /**
     * Line color
     */
    private int mColor;

    /**
     * Maximal signal
     */
    private int mMax;

    /**
     * Minimal signal
     */
    private int mMin;

    /**
     * Current cell the line represents
     */
    @Nullable
    private Cell mCurrentCell;

    /**
     * The same cell as the older cell model's, shown in the chart's header
     */
    @Nullable
    private CellInfo2 mCell;

    /**
     * List of lines representing handovers
     */
    private List<ChartSublegend> mLines = new ArrayList<>();

    public ChartDataSource(@NonNull Tag tag, int color, int min, int max) {
        mTag = tag;
        mColor = color;
        mMin = min;
        mMax = max;
    }

    /**
     * Add a new item
     */
    public synchronized void add(@Nullable Float value) {
        // The index is advanced before writing, so mIndex always points at the newest slot;
        // starting from 0 the first sample lands in slot 1, and from 15 the index wraps to (15 +
        // 1) % 16 = 0.
        mIndex = (mIndex + 1) % 16;
        mValues[mIndex] = new ChartItem(value);

        // A null sample still takes a slot but leaves mLastValidPosition on the older non-null
        // one.
        if (value != null) {
            mLastValidPosition = mIndex;
        }
    }

    /**
     * @return If the last valid item still holds a value
     */
    public boolean hasData() {
        // Turns false once the slot of the last non-null sample has been overwritten, which
        // happens after 16 more adds if all of them were null.
        return mLastValidPosition != null && mValues[mLastValidPosition].getValue() != null;
    }

    /**
     * Iterates over values (newest -> oldest)
     */
    public synchronized void iterate(Callback callback) {
        // Starts at the newest slot and visits all 16 slots once each, including slots never
        // written, which reach the callback as null; with mIndex 2 the slots come as 2, 1, 0, 15
        // ... 3 with steps 0 to 15.
        int index = mIndex;
        int pos = 0;
        do {
            // Keep on going
            ChartItem item = mValues[index];
            callback.onItem(item, index, pos);

            // Iterate
            pos++;
            index--;
            index %= 16;
            // Java's % keeps the sign, so -1 % 16 stays -1 and adding 16 turns it into 15.
            if (index < 0) {
                index += 16;
            }
        } while (index != mIndex);
    }

    public interface Callback {
        /**
         * The second argument receives the array slot and the third receives how many steps back
         * from the newest sample it is, 0 for the newest.
         */
        void onItem(ChartItem item, int pos, int time);
    }

    /**
     * @return Tag
     */
    public Tag getTag() {
        return mTag;
    }

    /**
     * @return Current index
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * @return Line id
     */
    public int getId() {
        // The color also serves as the line id, so two sources with the same color report the same
        // id.
        return mColor;
    }

    /**
     * @return Non null line value
     */
    @NonNull
    public ChartItem getNewest() {
        // Before the first add slot 0 is still null, so an empty item is returned in its place.
        return mValues[mIndex] == null ? new ChartItem(null) : mValues[mIndex];
    }

    /**
     * Hands out the live array, so callers see later adds.
     */
    public ChartItem[] getValues() {
        return mValues;
    }

    public int getColor() {
        return mColor;
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    @Nullable
    public Integer getName() {
        // Tag name has a higher priority
        if (mTag.getName() != null) {
            return mTag.getName();
        }

        return mName;
    }

    @Nullable
    public Cell getCurrentCell() {
        return mCurrentCell;
    }

    /**
     * @return Sublegend (lines)
     */
    public List<ChartSublegend> getLines() {
        return mLines;
    }

    /**
     * Adjusts line to represent a different signal
     */
    public void adjust(@Nullable Cell newCell) {
        // Must run before mCurrentCell is replaced, because it compares the previous cell with the
        // new one.
        adjustLines(mCurrentCell, newCell);
        mCurrentCell = newCell;

        // For MAIN the top of the range is set to -51 on every non-null cell while mMin keeps its
        // constructed value; a technology other than the three cases leaves mName as it was.
        if (newCell != null && mTag == Tag.MAIN) {
            mMax = -51;

            switch (newCell.getTechnology()) {
                case GSM:
                    mName = R.string.cell_RXL;
                    break;
                case UMTS:
                    mName = R.string.cell_RSCP;
                    break;
                case LTE:
                    mName = R.string.cell_RSSI;
                    break;
            }
        }
    }

    private void adjustLines(Cell old, Cell now) {
        Long oldCode = old == null ? null : old.getCid();
        Long newCode = now == null ? null : now.getCid();

        // If we change cells there's a high chance something changed
        if (oldCode != null && newCode != null && !oldCode.equals(newCode)) {

            StringBuilder builder = new StringBuilder();

            // Band added - info
            if (!Objects.equals(old.getBand(), now.getBand())) {
                BandType.Band band = old.getBand();
                if (band != null) {
                    builder.append(" ").append(band.getName());
                }
            }

            // RAT changed - info
            if (old.getTechnology() != now.getTechnology() || builder.length() > 0) {
                builder.insert(0, old.getTechnologyReadable());
            }

            mLines.add(new ChartSublegend(0, builder.toString()));
        }


        // Adjust time
        Iterator<ChartSublegend> iterator = mLines.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().incrementAndGet() >= 16) {
                iterator.remove();
            }
        }
    }

    public String getSignal(Context context) {
        // Returns an empty string when there is no cell or the cell has no signal.
        return mCurrentCell != null && mCurrentCell.getSignal() != null ?
                mCurrentCell.getSignal().getFormatted(context, mTag) :
                "";
    }

    public ChartDataSource copy() {
        // The sample array is copied slot by slot but the items themselves are shared, and mLines
        // is the same list object, so markers added or aged through either source show up in both;
        // mLastValidPosition and mCell are not carried over, so the copy's hasData is false until
        // it receives a non-null add.
        ChartDataSource clone = new ChartDataSource(mTag, mColor, mMin, mMax);
        clone.mIndex = mIndex;
        clone.mCurrentCell = mCurrentCell;
        clone.mName = mName;
        clone.mLines = mLines;

        clone.mValues = new ChartItem[mValues.length];
        System.arraycopy(mValues, 0, clone.mValues, 0, mValues.length);

        return clone;
    }

    @Override
    public void forEachBar(Callback callback) {
        iterate(callback);
    }

    @Override
    public List<ChartSublegend> getAxisLabels() {
        return getLines();
    }

    @Override
    public Tag getType() {
        return mTag;
    }

    /**
     * @return the screen's area: the charts span the width of the list
     */
    @Override
    public Rect getBounds() {
        // Uses the system display metrics, so the bounds are the full display size in pixels,
        // independent of any view.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @Nullable
    @Override
    public Integer getTitleRes() {
        return getName();
    }

    @Override
    public String getValueText(Context context) {
        return getSignal(context);
    }

    @Nullable
    @Override
    public CellInfo2 getCell() {
        return mCell;
    }

    public void setCell(@Nullable CellInfo2 cell) {
        mCell = cell;
    }

    @Override
    public boolean shouldDisplay() {
        return hasData();
    }
}
