package cz.lorrolin.netmonster.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Technology;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Special map used for caching database requests
 *
 */
public class DatabaseCacheMap extends HashMap<DatabaseCacheMap.CacheKey, DatabaseCacheMap.CacheCell> {

    /**
     * Maximum number of cached cells
     *
     */
    private static final int MAX_CACHE_SIZE = 50;

    /**
     * Number of iteration for {@link #startNewRound()} calls
     *
     */
    private long mRound = 0;

    /**
     * Used for keeping multithread compatibility
     *
     */
    private final Object mSync = new Object();

    /**
     * Class for storing single tower in cache
     *
     */
    class CacheCell {
        private Cell mCell;
        /**
         * Holds the round in which the entry was stored, raised by one on every cache hit;
         * removeOldCells compares it with mRound.
         */
        private long mTimestamp;

        CacheCell(Cell cell) {
            this.mCell = cell;
            this.mTimestamp = DatabaseCacheMap.this.mRound;
        }
    }

    /**
     * Removes all records
     */
    @Override
    public void clear() {
        // Only the methods declared here lock mSync; inherited HashMap methods such as get and
        // size do not.
        synchronized (mSync) {
            super.clear();
        }
    }

    /**
     * Custom method for packing Cell into key and value used to put cells into cache
     *
     * @param cell Cell to put
     */
    public void put(@NonNull Cell cell) {
        // Keys use the code for each technology, except CDMA, which uses the cid. A GSM cell
        // without a valid code is not stored here.
        synchronized (mSync) {
            switch (cell.getTechnology()) {
                case GSM:
                    if (cell.isCodeValid()) {
                        this.put(new CacheKey(cell.getCode(), Technology.GSM), new CacheCell(cell));
                    }
                    break;
                case UMTS:
                    this.put(new CacheKey(cell.getCode(), Technology.UMTS), new CacheCell(cell));
                    break;
                case LTE:
                    this.put(new CacheKey(cell.getCode(), Technology.LTE), new CacheCell(cell));
                    break;
                case CDMA:
                    this.put(new CacheKey(cell.getCid(), Technology.CDMA), new CacheCell(cell));
                    break;
            }
        }
    }

    /**
     * Puts GSM freq.
     *
     * @param cell GSM Cell
     */
    public void putGsmFrequency(@NonNull Cell cell) {
        synchronized (mSync) {
            if (cell.isFrequencyValid()) {
                // The frequency is negated so its key stays apart from a GSM code key with the
                // same positive number.
                this.put(new CacheKey(-cell.getFrequency(), Technology.GSM), new CacheCell(cell));
            }
        }
    }

    /**
     * Custom method for packing Cell into key used to retrieve cells from cache
     *
     * @param cell cell to retrieve from cache
     * @return cached cell or null if no such cell was cached yet
     */
    @Nullable
    public Cell getCell(@NonNull Cell cell) {
        synchronized (mSync) {
            CacheCell cacheResult = null;
            switch (cell.getTechnology()) {
                case GSM:
                    // GSM lookup prefers the code key and falls back to the negated frequency key
                    // written by putGsmFrequency().
                    if (cell.isCodeValid()) {
                        cacheResult = this.get(new CacheKey(cell.getCode(), Technology.GSM));
                    } else if (cell.isFrequencyValid()) {
                        cacheResult = this.get(new CacheKey(-cell.getFrequency(), Technology.GSM));
                    }
                    break;
                case UMTS:
                    cacheResult = this.get(new CacheKey(cell.getCode(), Technology.UMTS));
                    break;
                case LTE:
                    cacheResult = this.get(new CacheKey(cell.getCode(), Technology.LTE));
                    break;
                case CDMA:
                    cacheResult = this.get(new CacheKey(cell.getCid(), Technology.CDMA));
                    break;
            }

            if (cacheResult != null) {
                // Bump timestamp so the cell stays in cache longer
                cacheResult.mTimestamp++;
                // Each hit adds one round, so a frequently read cell can carry a timestamp ahead
                // of mRound.
                return cacheResult.mCell;
            }

            return null;
        }
    }

    /**
     * Starts new round, cells are aged by rounds
     */
    public void startNewRound() {
        mRound++;
    }

    /**
     * Removes too old cells
     */
    public void removeOldCells() {
        synchronized (mSync) {
            // Eviction runs only while the map holds more than 50 entries. The first pass drops
            // entries stamped before mRound - 2.
            long minTime = mRound - 2;
            int round = 2;

            while (this.size() > MAX_CACHE_SIZE) {
                Iterator<Map.Entry<CacheKey, CacheCell>> iterator = this.entrySet().iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().getValue().mTimestamp < minTime) {
                        iterator.remove();
                    }
                }

                // Wasn't able to delete enough. Change timemin.
                round--;
                minTime = mRound - round;
            }
        }
    }

    /**
     * Class for identifying cells in cache map.
     *
     */
    class CacheKey {
        private long mId;
        private Technology mTechnology;

        /**
         * Constructor
         *
         * @param id ID of tower
         * @param technology NetMonster styled technology
         */
        CacheKey(long id, @NonNull Technology technology) {
            this.mId = id;
            this.mTechnology = technology;
        }

        /**
         * @return {@code true} if we have the same {@link #mId} and same technology
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CacheKey)) return false;

            CacheKey cacheKey = (CacheKey) o;

            if (mId != cacheKey.mId) return false;
            return mTechnology == cacheKey.mTechnology;

        }

        /**
         * Finds different serialization for instances of {@link CacheKey}.
         */
        @Override
        public int hashCode() {
            // Folds both 32-bit halves of the id together and adds the technology, the same fields
            // equals() compares.
            int result = (int) (mId ^ (mId >>> 32));
            result = 31 * result + mTechnology.hashCode();
            return result;
        }
    }

}
