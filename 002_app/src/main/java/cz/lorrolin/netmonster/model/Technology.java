package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.R;

/**
 * Constants are parcelled and looked up by ordinal. Reordering them or inserting new ones changes
 * which constant a stored number maps to.
 */
public enum Technology implements Parcelable {
    GSM(R.string.technology_2g),
    UMTS(R.string.technology_3g),
    LTE(R.string.technology_4g),
    CDMA(R.string.technology_cdma),
    UNKNOWN(R.string.technology_unknown);

    private int mName;

    Technology(@StringRes int name) {
        mName = name;
    }

    public int getName() {
        return mName;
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
                // A numeric string is matched only against ordinals. An unmatched number returns
                // UNKNOWN without trying names. Non-numeric text throws here and falls through to
                // a case-insensitive name match, so "lte" -> LTE.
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
        dest.writeInt(this.ordinal());
    }

    public static final Creator<Technology> CREATOR = new Creator<Technology>() {
        @Override
        public Technology createFromParcel(Parcel in) {
            // An int outside 0..4 throws ArrayIndexOutOfBoundsException.
            return Technology.values()[in.readInt()];
        }

        @Override
        public Technology[] newArray(int size) {
            return new Technology[size];
        }
    };
}
