/*
 * Describes one region file offered within a cell-list entry and travels inside CellListItem as a
 * Parcelable list. writeToParcel and the Parcel constructor use the order code, name, updated,
 * size, downloadLink, and both must change together.
 */
package cz.lorrolin.netmonster.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * Represents one bin file from the main
 * cell package.
 */
public class CellRegion implements Parcelable {

    @NonNull
    String code;

    @NonNull
    String name;

    @Nullable
    Date updated;

    @Nullable
    Float size;

    @Nullable
    String downloadLink;

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Date getUpdated() {
        return updated;
    }

    @Nullable
    public Float getSize() {
        return size;
    }

    @Nullable
    public String getDownloadLink() {
        return downloadLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // A null date is written as -1 and mapped back to null when read.
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        // writeValue keeps a null size distinct from 0.
        dest.writeValue(this.size);
        dest.writeString(this.downloadLink);
    }

    public CellRegion() {
    }

    protected CellRegion(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.size = (Float) in.readValue(Float.class.getClassLoader());
        this.downloadLink = in.readString();
    }

    /**
     * CellListItem passes this creator to createTypedArrayList to rebuild its region list.
     */
    public static final Parcelable.Creator<CellRegion> CREATOR = new Parcelable.Creator<CellRegion>() {
        @Override
        public CellRegion createFromParcel(Parcel source) {
            return new CellRegion(source);
        }

        @Override
        public CellRegion[] newArray(int size) {
            return new CellRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
