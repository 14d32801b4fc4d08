/*
 * Name-and-code pair for one region of a refresh rule. It is built with the no-argument
 * constructor and chained setters, and it is carried inside RefreshRule's parcel through
 * writeToParcel, the Parcel constructor and CREATOR.
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Refresh rule region.
 *
 * Database refresh rules may have defined regions, each identified by a name and a code.
 */
public class RefreshRuleRegion implements Parcelable {
    @NonNull
    private String mName;

    @NonNull
    private String mCode;

    @NonNull
    public String getName() {
        return mName;
    }

    /**
     * Returns this so that name and code can be set in one chained expression.
     */
    public RefreshRuleRegion setName(@NonNull String name) {
        this.mName = name;
        return this;
    }

    @NonNull
    public String getCode() {
        return mCode;
    }

    public RefreshRuleRegion setCode(@NonNull String code) {
        this.mCode = code;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the code, and the Parcel constructor reads them in that same
        // order.
        dest.writeString(this.mName);
        dest.writeString(this.mCode);
    }

    /**
     * Both fields stay null until setName and setCode are called.
     */
    public RefreshRuleRegion() {
    }

    protected RefreshRuleRegion(Parcel in) {
        this.mName = in.readString();
        this.mCode = in.readString();
    }

    public static final Parcelable.Creator<RefreshRuleRegion> CREATOR = new Parcelable.Creator<RefreshRuleRegion>() {
        @Override
        public RefreshRuleRegion createFromParcel(Parcel source) {
            return new RefreshRuleRegion(source);
        }

        @Override
        public RefreshRuleRegion[] newArray(int size) {
            return new RefreshRuleRegion[size];
        }
    };
}
