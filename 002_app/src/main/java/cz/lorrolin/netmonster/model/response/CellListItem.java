/*
 * Holds one entry of the server cell list and carries it between Android components as a
 * Parcelable. Nothing here has setters, so the fields are filled only by the Parcel constructor or
 * by code that writes them directly. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order (country, countryName, operator, source, sourceLink,
 * downloadLink, regions, updated, size); a field added to one has to be added at the same position
 * in the other.
 */
package cz.lorrolin.netmonster.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.MccMnc;

import java.util.ArrayList;
import java.util.Date;

/**
 * Represents one row in cell list
 * on the server
 */
public class CellListItem implements Parcelable {

    @NonNull
    String country;

    @NonNull
    String countryName;

    @NonNull
    MccMnc operator;

    @NonNull
    String source;

    @NonNull
    String sourceLink;

    @NonNull
    String downloadLink;

    @Nullable
    Date updated;

    @Nullable
    ArrayList<CellRegion> regions;

    @Nullable
    Float size;

    @Nullable
    public Date getUpdated() {
        return updated;
    }

    @NonNull
    public String getSourceLink() {
        return sourceLink;
    }

    @NonNull
    public String getSource() {
        return source;
    }

    @Nullable
    public Float getSize() {
        return size;
    }

    @NonNull
    public MccMnc getOperator() {
        return operator;
    }

    @NonNull
    public String getDownloadLink() {
        return downloadLink;
    }

    @NonNull
    public String getCountry() {
        return country;
    }

    @NonNull
    public String getCountryName() {
        return countryName;
    }

    @Nullable
    public ArrayList<CellRegion> getRegions() {
        return regions;
    }

    public CellListItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country);
        dest.writeString(this.countryName);
        dest.writeParcelable(this.operator, flags);
        dest.writeString(this.source);
        dest.writeString(this.sourceLink);
        dest.writeString(this.downloadLink);
        // A null region list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.regions);
        // A null date is stored as -1, so a timestamp of exactly -1 ms would also be read back as
        // null.
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        // writeValue records the type along with the value, which lets a null size survive the
        // round trip; readValue restores it and the cast turns it back into Float.
        dest.writeValue(this.size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CellListItem(Parcel in) {
        this.country = in.readString();
        this.countryName = in.readString();
        // The MccMnc class loader is passed so the nested Parcelable can be recreated.
        this.operator = in.readParcelable(MccMnc.class.getClassLoader());
        this.source = in.readString();
        this.sourceLink = in.readString();
        this.downloadLink = in.readString();
        this.regions = in.createTypedArrayList(CellRegion.CREATOR);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.size = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CellListItem> CREATOR = new Parcelable.Creator<CellListItem>() {
        @Override
        public CellListItem createFromParcel(Parcel source) {
            return new CellListItem(source);
        }

        @Override
        public CellListItem[] newArray(int size) {
            return new CellListItem[size];
        }
    };
}
