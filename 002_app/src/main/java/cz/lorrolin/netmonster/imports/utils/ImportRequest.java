/*
 * Immutable description of one import job: an id, the source file, an optional provider network
 * and two flags, one to clear old data first and one to refresh saved data. It is Parcelable, so
 * it can travel in an Intent or Bundle; writeToParcel and the Parcel constructor must read and
 * write fields in the same order. getName gives a display name, preferring the provider's long
 * operator name over the file name.
 */
package cz.lorrolin.netmonster.imports.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.MccMnc;

import java.io.File;

public class ImportRequest implements Parcelable {
    private final int mId;
    private final File mFile;
    private final MccMnc mProvider;
    private final boolean mClearBefore;
    private final boolean mRewrite;


    /**
     * Both flags default to true: old data is cleared and saved data is refreshed.
     */
    public ImportRequest(int id, @NonNull File file, @Nullable MccMnc provider) {
        this(id, file, provider, true, true);
    }

    public ImportRequest(int id, File mFile, MccMnc mProvider, boolean clearBefore, boolean rewrite) {
        this.mId = id;
        this.mFile = mFile;
        this.mProvider = mProvider;
        this.mClearBefore = clearBefore;
        this.mRewrite = rewrite;
    }

    public int getId() {
        return mId;
    }

    @Override
    public String toString() {
        // Shows only id, file and provider; the two flags are left out.
        return "ImportRequest{" +
                "mId=" + mId +
                ", mFile='" + mFile + '\'' +
                ", mProvider=" + mProvider +
                '}';
    }

    @Nullable
    public MccMnc getProvider() {
        return mProvider;
    }

    @NonNull
    public File getFile() {
        return mFile;
    }

    /**
     * With a provider this is its long operator name; with a null provider it is the file's last
     * path segment, such as "cells.ntm" for a file at "/sdcard/cells.ntm".
     */
    public String getName() {
        if (mProvider != null) {
            return mProvider.getLongOperatorName();
        } else {
            return mFile.getName();
        }
    }

    public boolean shouldClearOldData() {
        return mClearBefore;
    }

    public boolean shouldRefreshSavedData() {
        return mRewrite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (int, serialized File, parcelable provider, two flag bytes) must match
        // the reads in the Parcel constructor, or fields would be read into the wrong slots.
        dest.writeInt(this.mId);
        dest.writeSerializable(this.mFile);
        dest.writeParcelable(this.mProvider, flags);
        // Booleans are stored as one byte each, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.mClearBefore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRewrite ? (byte) 1 : (byte) 0);
    }

    protected ImportRequest(Parcel in) {
        this.mId = in.readInt();
        this.mFile = (File) in.readSerializable();
        // MccMnc's class loader is passed so the provider can be rebuilt; a provider written as
        // null is read back as null.
        this.mProvider = in.readParcelable(MccMnc.class.getClassLoader());
        this.mClearBefore = in.readByte() != 0;
        this.mRewrite = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild requests, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ImportRequest> CREATOR = new Parcelable.Creator<ImportRequest>() {
        @Override
        public ImportRequest createFromParcel(Parcel source) {
            return new ImportRequest(source);
        }

        @Override
        public ImportRequest[] newArray(int size) {
            return new ImportRequest[size];
        }
    };
}
