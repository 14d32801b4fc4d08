/*
 * Flags telling which radio generations were found for a cell. set and remove switch a flag on or
 * off by mapping a Technology to 2G, 3G or 4G, and the has methods read the flags. writeToParcel
 * and the Parcel constructor carry the three flags as bytes.
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used as a helper class that tells us which technologies are available
 * for specific cell
 */
public class Sibling implements Parcelable {

    boolean m2G = false;
    boolean m3G = false;
    boolean m4G = false;

    public Sibling() {
    }

    public boolean has2G() {
        return m2G;
    }

    public boolean has3G() {
        return m3G;
    }

    public boolean has4G() {
        return m4G;
    }

    /**
     * GSM counts as 2G, both CDMA and UMTS count as 3G, and LTE counts as 4G; a value without a
     * case leaves all flags unchanged.
     */
    public void set(Technology tech) {
        switch (tech) {
            case GSM:
                m2G = true;
                break;
            case CDMA:
            case UMTS:
                m3G = true;
                break;
            case LTE:
                m4G = true;
                break;
        }
    }

    public void remove(Technology tech) {
        switch (tech) {
            case GSM:
                m2G = false;
                break;
            // CDMA and UMTS share one flag, so removing either one clears 3G even if the other was
            // also set.
            case CDMA:
            case UMTS:
                m3G = false;
                break;
            case LTE:
                m4G = false;
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false, in the 2G, 3G, 4G order that the
        // Parcel constructor reads back.
        dest.writeByte(this.m2G ? (byte) 1 : (byte) 0);
        dest.writeByte(this.m3G ? (byte) 1 : (byte) 0);
        dest.writeByte(this.m4G ? (byte) 1 : (byte) 0);
    }

    protected Sibling(Parcel in) {
        this.m2G = in.readByte() != 0;
        this.m3G = in.readByte() != 0;
        this.m4G = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Sibling> CREATOR = new Parcelable.Creator<Sibling>() {
        @Override
        public Sibling createFromParcel(Parcel source) {
            return new Sibling(source);
        }

        @Override
        public Sibling[] newArray(int size) {
            return new Sibling[size];
        }
    };
}
