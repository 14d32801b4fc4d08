/*
 * Looks up the radio band that a GSM, WCDMA or LTE channel number falls in, using three static
 * lists of inclusive channel intervals that are filled once when the class loads. Each public
 * getter casts its channel to int and passes the matching list to getBand. getBand binary-searches
 * the list with a comparator that tests whether an interval contains the channel. A hit returns
 * the shared Band object stored in the list, and a channel outside every interval returns null.
 * The search relies on each list being sorted by lower id with no overlapping intervals, and the
 * shown code adds to the lists only in the static block.
 */
package cz.lorrolin.netmonster.utils.enumerations;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Maps channel numbers to bands for GSM, UMTS and LTE networks.
 */
public class BandType {

    /**
     * Channel number interval of a single band
     */
    public static class Band {
        /**
         * Inclusive channel bounds; a search key built by Band(int) keeps its channel in mLowerId
         * and -1 in mUpperId, and that -1 is how the comparator in getBand tells the key apart
         * from a real entry.
         */
        int    mLowerId, mUpperId;

        @DrawableRes
        int mSmallIcon;
        String mName;
        /**
         * Band number; every GSM entry stores 0 here, so GSM bands can be told apart only by their
         * intervals.
         */
        int    mNumber;

        /**
         * Builds a search key only: name stays null and number and icon stay 0, so it should never
         * be returned as a result.
         */
        public Band(int id) {
            this.mLowerId = id;
            this.mUpperId = -1;
        }

        public Band(int lowerId, int upperId, String name, int number, @DrawableRes int smallIcon) {
            this.mLowerId = lowerId;
            this.mUpperId = upperId;
            this.mName = name;
            this.mNumber = number;
            this.mSmallIcon = smallIcon;
        }

        /**
         * Returns human readable name of band
         */
        public String getName() {
            return mName;
        }

        public int getNumber() {
            return mNumber;
        }

        @DrawableRes
        public int getSmallIcon() {
            return mSmallIcon;
        }

        /**
         * Returns a new sentinel with -1 in every int field and a null name; getBand returns null
         * on a miss, not this object.
         */
        public static Band getInvalid() {
            return new Band(-1, -1, null, -1, -1);
        }

        /**
         * Equality uses the band number and both interval ends but ignores name and icon, so two
         * GSM "900" entries are still unequal because their intervals differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof Band))
                return false;

            Band band = (Band) obj;
            if (mNumber != band.mNumber)
                return false;

            if (mLowerId != band.mLowerId)
                return false;
            if (mUpperId != band.mUpperId)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals; for LTE band 1 (1..599) the hash is 1, then
            // 31*1+1 = 32, then 31*32+599 = 1591.
            int result = mNumber;
            result = 31 * result + mLowerId;
            result = 31 * result + mUpperId;

            return result;
        }
    }

    /**
     * Each list must stay sorted by mLowerId with disjoint intervals, because getBand's binary
     * search depends on that order to find the single containing interval.
     */
    private static ArrayList<Band> mBandsLte = new ArrayList<>();
    private static ArrayList<Band> mBandsWcdma = new ArrayList<>();
    private static ArrayList<Band> mBandsGsm = new ArrayList<>();

    /**
     * Gets band (technology) used in GSM network
     */
    @Nullable
    public static Band getGsmBand(long arfcn) {
        // The long channel is narrowed with a plain cast, so a value beyond the int range wraps
        // before the lookup.
        return getBand(mBandsGsm, (int) arfcn);
    }

    /**
     * Gets band (technology) used by WCDMA
     */
    @Nullable
    public static Band getWcdmaBand(long uarfcn) {
        return getBand(mBandsWcdma, (int) uarfcn);
    }

    /**
     * Gets band used by current LTE network
     */
    @Nullable
    public static Band getLteBand(long earfcn) {
        return getBand(mBandsLte, (int) earfcn);
    }

    /**
     * Example for LTE channel 1300 over the 50 LTE entries: index 24 (9040..9209) lies above, so
     * the comparator returns 1; then index 11 (5010..5179) and index 5 (2650..2749) also return 1;
     * index 2 (1200..1949) contains 1300 and returns 0, giving band 3 "1800".
     */
    @Nullable
    private static Band getBand(ArrayList<Band> array, int value) {
        // The search key has mUpperId == -1; it matches the band whose interval contains it
        int index = Collections.binarySearch(array, new Band(value), (o1, o2) -> {
            // Whichever argument has mUpperId -1 is the key; list entries never do, since every
            // entry's upper id is at least its lower id.
            Band interval = (o1.mUpperId == -1) ? o2 : o1;
            int  searched = (o1.mUpperId == -1) ? o1.mLowerId : o2.mLowerId;

            if (interval.mLowerId <= searched && interval.mUpperId >= searched) {
                return 0;
            } else if (interval.mLowerId < searched) {
                return -1;
            } else {
                return 1;
            }
        });

        // A miss gives a negative insertion point, for example channel 20000 in the LTE gap, so
        // only a non-negative index is used; the found entry is checked again for containment
        // before it is returned.
        if (index >= 0 && index < array.size()) {
            Band
                band = array.get(index);
            if (band.mLowerId <= value && band.mUpperId >= value) {
                return band;
            }
        }

        return null;
    }

    static {
        // GSM intervals 0..124 and 955..1023 share the label "900" and its icon but are separate
        // entries, and channels in gaps such as 125..127 return null.
        mBandsGsm.add(new Band(0, 124, "900", 0, R.drawable.notification_band_900));
        mBandsGsm.add(new Band(128, 251, "850", 0, R.drawable.notification_band_850));
        mBandsGsm.add(new Band(259, 293, "450", 0, R.drawable.notification_band_450));
        mBandsGsm.add(new Band(306, 340, "480", 0, R.drawable.notification_band_480));
        mBandsGsm.add(new Band(512, 810, "1800/1900", 0, R.drawable.notification_band_dcs));
        mBandsGsm.add(new Band(811, 885, "1800", 0, R.drawable.notification_band_1800));
        mBandsGsm.add(new Band(955, 1023, "900", 0, R.drawable.notification_band_900));

        // WCDMA labels and numbers repeat, for example band 5 at 1007..1087 and 4357..4458 and
        // band 2 at 412..687 and 9662..9938, so neither the label nor the number alone identifies
        // an entry.
        mBandsWcdma.add(new Band(412, 687, "1900", 2, R.drawable.notification_band_1900));
        mBandsWcdma.add(new Band(712, 763, "800", 19, R.drawable.notification_band_800));
        mBandsWcdma.add(new Band(862, 912, "1500", 21, R.drawable.notification_band_1500));
        mBandsWcdma.add(new Band(1007, 1087, "850", 5, R.drawable.notification_band_850));
        mBandsWcdma.add(new Band(1162, 1513, "1800", 3, R.drawable.notification_band_1800));
        mBandsWcdma.add(new Band(1537, 2087, "AWS", 4, R.drawable.notification_band_aws));
        mBandsWcdma.add(new Band(2237, 2563, "2600", 7, R.drawable.notification_band_2600));
        mBandsWcdma.add(new Band(2937, 3088, "900", 8, R.drawable.notification_band_900));
        mBandsWcdma.add(new Band(3112, 3388, "AWS", 10, R.drawable.notification_band_aws));
        mBandsWcdma.add(new Band(3712, 3787, "1500", 11, R.drawable.notification_band_1500));
        mBandsWcdma.add(new Band(3842, 3903, "700", 12, R.drawable.notification_band_700));
        mBandsWcdma.add(new Band(4017, 4043, "700", 13, R.drawable.notification_band_700));
        mBandsWcdma.add(new Band(4117, 4143, "700", 14, R.drawable.notification_band_700));
        mBandsWcdma.add(new Band(4357, 4458, "850", 5, R.drawable.notification_band_850));
        mBandsWcdma.add(new Band(4512, 4638, "800", 20, R.drawable.notification_band_800));
        mBandsWcdma.add(new Band(4662, 5038, "3500", 22, R.drawable.notification_band_3500));
        mBandsWcdma.add(new Band(5112, 5413, "1900", 25, R.drawable.notification_band_1900));
        mBandsWcdma.add(new Band(5762, 5913, "850", 26, R.drawable.notification_band_850));
        mBandsWcdma.add(new Band(6292, 6592, "1900", 25, R.drawable.notification_band_1900));
        mBandsWcdma.add(new Band(6617, 6813, "1500", 32, R.drawable.notification_band_1500));
        mBandsWcdma.add(new Band(9237, 9387, "1800", 9, R.drawable.notification_band_1800));
        mBandsWcdma.add(new Band(9662, 9938, "1900", 2, R.drawable.notification_band_1900));
        mBandsWcdma.add(new Band(10562, 10838, "2100", 1, R.drawable.notification_band_2100));

        // LTE has gaps, for example 10360..35999 and 46790..55239, where lookups return null.
        // Entries stay sorted by lower id.
        mBandsLte.add(new Band(1, 599, "2100", 1, R.drawable.notification_band_2100));
        mBandsLte.add(new Band(600, 1199, "1900", 2, R.drawable.notification_band_1900));
        mBandsLte.add(new Band(1200, 1949, "1800", 3, R.drawable.notification_band_1800));
        mBandsLte.add(new Band(1950, 2399, "AWS", 4, R.drawable.notification_band_aws));
        mBandsLte.add(new Band(2400, 2649, "850", 5, R.drawable.notification_band_850));
        mBandsLte.add(new Band(2650, 2749, "900", 6, R.drawable.notification_band_900));
        mBandsLte.add(new Band(2750, 3449, "2600", 7, R.drawable.notification_band_2600));
        mBandsLte.add(new Band(3450, 3799, "900", 8, R.drawable.notification_band_900));
        mBandsLte.add(new Band(3800, 4149, "1800", 9, R.drawable.notification_band_1800));
        mBandsLte.add(new Band(4150, 4749, "AWS", 10, R.drawable.notification_band_aws));
        mBandsLte.add(new Band(4750, 5009, "1500", 11, R.drawable.notification_band_1500));
        mBandsLte.add(new Band(5010, 5179, "700", 12, R.drawable.notification_band_700));
        mBandsLte.add(new Band(5180, 5279, "700", 13, R.drawable.notification_band_700));
        mBandsLte.add(new Band(5280, 5729, "700", 14, R.drawable.notification_band_700));
        mBandsLte.add(new Band(5730, 5849, "700", 17, R.drawable.notification_band_700));
        mBandsLte.add(new Band(5850, 5999, "800", 18, R.drawable.notification_band_800));
        mBandsLte.add(new Band(6000, 6149, "800", 19, R.drawable.notification_band_800));
        mBandsLte.add(new Band(6150, 6449, "800", 20, R.drawable.notification_band_800));
        mBandsLte.add(new Band(6450, 6599, "1500", 21, R.drawable.notification_band_1500));
        mBandsLte.add(new Band(6600, 7499, "3500", 22, R.drawable.notification_band_3500));
        mBandsLte.add(new Band(7500, 7699, "2000", 23, R.drawable.notification_band_2000));
        mBandsLte.add(new Band(7700, 8039, "1600", 24, R.drawable.notification_band_1600));
        mBandsLte.add(new Band(8040, 8689, "1900", 25, R.drawable.notification_band_1900));
        mBandsLte.add(new Band(8690, 9039, "850", 26, R.drawable.notification_band_850));
        mBandsLte.add(new Band(9040, 9209, "800", 27, R.drawable.notification_band_800));
        mBandsLte.add(new Band(9210, 9659, "700", 28, R.drawable.notification_band_700));
        mBandsLte.add(new Band(9660, 9769, "700", 29, R.drawable.notification_band_700));
        mBandsLte.add(new Band(9770, 9869, "2300", 30, R.drawable.notification_band_2300));
        mBandsLte.add(new Band(9870, 9919, "450", 31, R.drawable.notification_band_450));
        mBandsLte.add(new Band(9920, 10359, "1500", 32, R.drawable.notification_band_1500));
        mBandsLte.add(new Band(36000, 36199, "1900", 33, R.drawable.notification_band_1900));
        mBandsLte.add(new Band(36200, 36349, "2000", 34, R.drawable.notification_band_2000));
        mBandsLte.add(new Band(36350, 36949, "PCS", 35, R.drawable.notification_band_pcs));
        mBandsLte.add(new Band(36950, 37549, "PCS", 36, R.drawable.notification_band_pcs));
        mBandsLte.add(new Band(37550, 37749, "PCS", 37, R.drawable.notification_band_pcs));
        mBandsLte.add(new Band(37750, 38249, "2600", 38, R.drawable.notification_band_2600));
        mBandsLte.add(new Band(38250, 38649, "1900", 39, R.drawable.notification_band_1900));
        mBandsLte.add(new Band(38650, 39649, "2300", 40, R.drawable.notification_band_2300));
        mBandsLte.add(new Band(39650, 41589, "2500", 41, R.drawable.notification_band_2500));
        mBandsLte.add(new Band(41590, 43589, "3500", 42, R.drawable.notification_band_3500));
        mBandsLte.add(new Band(43590, 45589, "3700", 43, R.drawable.notification_band_3700));
        mBandsLte.add(new Band(45590, 46589, "700", 44, R.drawable.notification_band_700));
        mBandsLte.add(new Band(46590, 46789, "1500", 45, R.drawable.notification_band_1500));
        mBandsLte.add(new Band(55240, 56739, "3600", 48, R.drawable.notification_band_3600));
        // Entries from 65536 up follow band 48 so that ordering by lower id still holds across the
        // large jump in channel numbers.
        mBandsLte.add(new Band(65536, 66435, "2100", 65, R.drawable.notification_band_2100));
        mBandsLte.add(new Band(66436, 67335, "AWS", 66, R.drawable.notification_band_aws));
        mBandsLte.add(new Band(67336, 67535, "700", 67, R.drawable.notification_band_700));
        mBandsLte.add(new Band(67536, 67835, "700", 68, R.drawable.notification_band_700));
        mBandsLte.add(new Band(67836, 68335, "2500", 69, R.drawable.notification_band_2500));
        mBandsLte.add(new Band(68336, 68585, "AWS", 70, R.drawable.notification_band_aws));
    }


}
