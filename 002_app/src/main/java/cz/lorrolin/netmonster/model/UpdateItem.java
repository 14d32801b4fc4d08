/*
 * Describes one downloadable cell file for the operator of a RefreshRule, passed between
 * components as a Parcelable. The list-item constructor covers the whole operator, while the
 * region constructor fills the link, filename and region name from the region's code. Both
 * constructors copy the operator and rule id from the rule and store a missing size as 0.
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import cz.lorrolin.netmonster.model.response.CellListItem;
import cz.lorrolin.netmonster.model.response.CellRegion;

/**
 * Downloadable cell file of an operator, optionally limited to one region
 */
public class UpdateItem implements Parcelable {
    /**
     * ID of the {@link RefreshRule} this item belongs to
     */
    int ruleId;
    /**
     * MCC and MNC of operator
     */
    MccMnc operator;
    /**
     * Link to download public cell file
     */
    String downloadLink;
    /**
     * Size of the file
     */
    float size;
    /**
     * Filename
     */
    String filename;
    /**
     * Name of region
     */
    String regionName;

    /**
     * Whole-operator file: the filename is the operator's original value and regionName stays
     * null, which is how such items differ from regional ones.
     */
    public UpdateItem(RefreshRule rule, CellListItem listItem) {
        this.operator = rule.getOperator();
        this.ruleId = rule.getId();
        this.downloadLink = listItem.getDownloadLink();
        this.size = listItem.getSize() == null ? 0 : listItem.getSize().floatValue();
        this.filename = operator.getOriginal();
        this.regionName = null;
    }

    public UpdateItem(RefreshRule rule, CellRegion region, String downloadTemplate) {
        this.operator = rule.getOperator();
        this.ruleId = rule.getId();
        // downloadTemplate is a String.format pattern that receives the region code as its only
        // argument, so the template "cells_%s" with code "PR" gives "cells_PR". Appending "_" plus
        // the code to the filename keeps the files of separate regions of one operator distinct.
        this.downloadLink = String.format(downloadTemplate, region.getCode());
        this.size = region.getSize() == null ? 0 : region.getSize().floatValue();
        this.filename = operator.getOriginal() + "_" + region.getCode();
        this.regionName = region.getName();
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public MccMnc getOperator() {
        return operator;
    }

    public int getRuleId() {
        return ruleId;
    }

    public float getSize() {
        return size;
    }

    public String getFilename() {
        return filename;
    }

    public String getRegionName() {
        return regionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reading the Parcel must read the fields in this same order;
        // downloadLink, filename and regionName may be null, because writeString accepts null.
        dest.writeInt(this.ruleId);
        dest.writeParcelable(this.operator, 0);
        dest.writeString(this.downloadLink);
        dest.writeFloat(this.size);
        dest.writeString(this.filename);
        dest.writeString(this.regionName);
    }

    protected UpdateItem(Parcel in) {
        this.ruleId = in.readInt();
        // MccMnc's class loader is passed so the nested Parcelable can be rebuilt.
        this.operator = in.readParcelable(MccMnc.class.getClassLoader());
        this.downloadLink = in.readString();
        this.size = in.readFloat();
        this.filename = in.readString();
        this.regionName = in.readString();
    }

    public static final Parcelable.Creator<UpdateItem> CREATOR = new Parcelable.Creator<UpdateItem>() {
        @Override
        public UpdateItem createFromParcel(Parcel source) {
            return new UpdateItem(source);
        }

        @Override
        public UpdateItem[] newArray(int size) {
            return new UpdateItem[size];
        }
    };
}
