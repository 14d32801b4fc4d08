/*
 * Lists the radio technologies, each with a string resource for its display name, and maps each to
 * two numbers: the fixed id() used in databases and preferences, and the ordinal used for
 * parceling and by fromValue. fromString and parse turn stored ids or names back into constants,
 * and they fall back to UNKNOWN for null or unmatched input. Reordering the constants changes
 * ordinals, so it affects parcels and fromValue but not id().
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.R;

public enum Technology implements Parcelable {
    GSM(R.string.technology_2g),
    UMTS(R.string.technology_3g),
    LTE(R.string.technology_4g),
    CDMA(R.string.technology_cdma),
    UNKNOWN(R.string.technology_unknown),
    NR(R.string.technology_5g),
    TDSCDMA(R.string.technology_tdscdma);

    /**
     * String resource id given by each constant and returned by getName.
     */
    private int mName;

    Technology(@StringRes int name) {
        mName = name;
    }

    public int getName() {
        return mName;
    }

    /**
     * Number under which this technology is stored in databases and preferences.
     */
    public int id() {
        // These numbers are tied to each constant rather than to declaration order; 4 and 5 belong
        // to no constant, and UNKNOWN maps to -1.
        switch (this) {
            case GSM: return 0;
            case UMTS: return 1;
            case LTE: return 2;
            case NR: return 3;
            case CDMA: return 6;
            case TDSCDMA: return 7;
            default: return -1;
        }
    }

    public int code() {
        return id();
    }

    /**
     * The stored {@link #id()} as text, for the technology column in a selection.
     */
    public String getDbName() {
        return String.valueOf(id());
    }

    /**
     * Finds {@link Technology} by the number {@link #id()} gives or, failing that, by name.
     */
    @NonNull
    public static Technology fromString(@Nullable String value) {
        if (value == null) {
            return UNKNOWN;
        }
        try {
            // Trimmed text is read as an id, so "2" gives LTE and " 3 " gives NR; a number that
            // matches no id, such as "4", returns UNKNOWN without trying names.
            int id = Integer.parseInt(value.trim());
            for (Technology t : values()) {
                if (t.id() == id) {
                    return t;
                }
            }
            return UNKNOWN;
        } catch (NumberFormatException e) {
            // Non-numeric text is compared with the constant names after trimming and ignoring
            // case, so " lte" gives LTE.
            for (Technology t : values()) {
                if (value.trim().equalsIgnoreCase(t.name())) {
                    return t;
                }
            }
            return UNKNOWN;
        }
    }

    @NonNull
    public static Technology parse(@Nullable String value) {
        return fromString(value);
    }

    /**
     * Every technology but UNKNOWN.
     */
    @NonNull
    public static java.util.List<Technology> defaults() {
        return java.util.Arrays.asList(GSM, UMTS, LTE, NR, CDMA, TDSCDMA);
    }

    /**
     * Finds {@link Technology} by {@link String} value of ordinal or name
     */
    @NonNull
    public static Technology fromValue(@Nullable String tech) {
        if (tech == null) {
            return UNKNOWN;
        } else {
            try {
                // This compares against the ordinal, not id(): "3" gives CDMA here but NR in
                // fromString. The text is not trimmed, so " 3" fails to parse, matches no name and
                // ends as UNKNOWN.
                int id = Integer.valueOf(tech);
                for (Technology t : Technology.values()) {
                    if (id == t.ordinal()) {
                        return t;
                    }
                }
            } catch (Exception e){
                for (Technology t : Technology.values()) {
                    if (tech.equalsIgnoreCase(t.name())) {
                        return t;
                    }
                }
            }

            return UNKNOWN;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, so writer and reader must share the same constant order.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<Technology> CREATOR = new Creator<Technology>() {
        @Override
        public Technology createFromParcel(Parcel in) {
            // An int outside 0..6 throws ArrayIndexOutOfBoundsException.
            return Technology.values()[in.readInt()];
        }

        @Override
        public Technology[] newArray(int size) {
            return new Technology[size];
        }
    };
}
