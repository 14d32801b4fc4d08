/*
 * Describes one file to download: its rule id, URL, operator and local file name. A package is
 * built from a refresh rule alone, from a rule plus a region, or from an update item. The region
 * variants use the rule's update URL as a format string filled with the region code, and append
 * "_" and the code to the file name, so each region gets its own file. Equality and hashing use
 * only the operator and file name, and the fields travel through a Parcel in a fixed order.
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import cz.lorrolin.netmonster.model.response.CellRegion;

public class DownloadPackage implements Parcelable {

    private long id;
    private String url;
    private MccMnc operator;
    private String fileName;

    /**
     * Whole-operator package: the URL is taken as is and the file name comes from the operator's
     * original value.
     */
    public DownloadPackage(RefreshRule rule) {
        id = rule.getId();
        url = rule.getUpdateUrl();
        operator = rule.getOperator();
        fileName = operator.getOriginal();
    }

    public DownloadPackage(RefreshRule rule, CellRegion region) {
        id = rule.getId();
        // The region code fills the format specifier in the update URL; a URL without a specifier
        // passes through unchanged.
        url = String.format(rule.getUpdateUrl(), region.getCode());
        operator = rule.getOperator();
        fileName = operator.getOriginal() + "_" + region.getCode();
    }

    /**
     * Gives the same result as the CellRegion variant, for a RefreshRuleRegion source.
     */
    public DownloadPackage(RefreshRule rule, RefreshRuleRegion region) {
        id = rule.getId();
        url = String.format(rule.getUpdateUrl(), region.getCode());
        operator = rule.getOperator();
        fileName = operator.getOriginal() + "_" + region.getCode();
    }

    /**
     * Takes the link and file name straight from the item, with the id taken from its rule.
     */
    public DownloadPackage(UpdateItem item) {
        id = item.getRuleId();
        url = item.getDownloadLink();
        operator = item.getOperator();
        fileName = item.getFilename();
    }

    public long getId() {
        return id;
    }

    public int getIntId() {
        // Narrows to int by keeping the low 32 bits, so ids above Integer.MAX_VALUE wrap to other
        // values.
        return Long.valueOf(id).intValue();
    }

    public MccMnc getOperator() {
        return operator;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadPackage)) return false;

        DownloadPackage pkg = (DownloadPackage) o;

        // Ignores id and url, so two packages for the same operator and file name are equal even
        // when they come from different rules.
        if (operator != null ? !operator.equals(pkg.operator) : pkg.operator != null)
            return false;
        return fileName != null ? fileName.equals(pkg.fileName) : pkg.fileName == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so hash-based sets stay consistent with it.
        int result = operator != null ? operator.hashCode() : 0;
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        return result;
    }

    //---------------------------
    //region Parcelable
    //---------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in DownloadPackage(Parcel).
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeParcelable(this.operator, flags);
        dest.writeString(this.fileName);
    }

    protected DownloadPackage(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
        this.operator = in.readParcelable(MccMnc.class.getClassLoader());
        this.fileName = in.readString();
    }

    public static final Creator<DownloadPackage> CREATOR = new Creator<DownloadPackage>() {
        @Override
        public DownloadPackage createFromParcel(Parcel source) {
            return new DownloadPackage(source);
        }

        @Override
        public DownloadPackage[] newArray(int size) {
            return new DownloadPackage[size];
        }
    };

    //endregion
}
