package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.utils.MccMncTable;

import java.util.Locale;

/**
 * Mobile network code of the older generation: MCC and MNC of an operator.
 * Instances come from {@link MccMncHelper#parse}, which keeps one per pair.
 */
public class MccMnc implements Parcelable, Comparable<MccMnc> {

    private final int mcc;

    private final int mnc;

    public MccMnc(int mcc, int mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }

    /**
     * The operator the phone's configuration names (0 and 0 when it names none).
     */
    @NonNull
    public static MccMnc getInstance() {
        return MccMncHelper.parse(App.getInstance().getResources().getConfiguration().mcc,
                App.getInstance().getResources().getConfiguration().mnc);
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    /**
     * A code without a country is no operator.
     */
    public boolean isValid() {
        return mcc > 0;
    }

    /**
     * The code as the network gives it: three digits of MCC and at least two of MNC, e.g. "23003".
     */
    @NonNull
    public String getOriginal() {
        return String.format(Locale.US, "%03d%02d", mcc, mnc);
    }

    public int asInteger() {
        return Integer.parseInt(getOriginal());
    }

    /**
     * Name and colour of the operator from the operator table, null when the table has none.
     */
    @Nullable
    public Provider getProvider() {
        return MccMncTable.getProvider(this);
    }

    /**
     * The operator's short name, else the code.
     */
    @NonNull
    public String getShortOperatorName() {
        Provider provider = getProvider();
        return provider != null ? provider.getFormattedShortName() : toString();
    }

    /**
     * The operator's full name, else the code.
     */
    @NonNull
    public String getLongOperatorName() {
        Provider provider = getProvider();
        return provider != null ? provider.getFormattedLongName() : toString();
    }

    @Override
    public int compareTo(@NonNull MccMnc other) {
        return mcc != other.mcc ? Integer.compare(mcc, other.mcc) : Integer.compare(mnc, other.mnc);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof MccMnc && ((MccMnc) obj).mcc == mcc && ((MccMnc) obj).mnc == mnc;
    }

    @Override
    public int hashCode() {
        return mcc * 1000 + mnc;
    }

    /**
     * E.g. "230 03".
     */
    @NonNull
    @Override
    public String toString() {
        return String.format(Locale.US, "%03d %02d", mcc, mnc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mcc);
        dest.writeInt(mnc);
    }

    public static final Parcelable.Creator<MccMnc> CREATOR = new Parcelable.Creator<MccMnc>() {
        @Override
        public MccMnc createFromParcel(Parcel source) {
            return MccMncHelper.parse(source.readInt(), source.readInt());
        }

        @Override
        public MccMnc[] newArray(int size) {
            return new MccMnc[size];
        }
    };
}
