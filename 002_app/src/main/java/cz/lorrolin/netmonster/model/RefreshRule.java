/*
 * Describes when and from where the cell database of one operator is downloaded again. A rule is
 * built either from a CellListItem or through the chained setters, and it may collect regions with
 * addRegion. getNextUpdateTime combines lastUpdated with frequency to find the next due moment.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order, with
 * -1 marking a missing frequency or date.
 */
package cz.lorrolin.netmonster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.response.CellListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RefreshRule implements Parcelable {

    /**
     * Stays 0 until setId is called; the constructor taking a CellListItem does not set it.
     */
    @Nullable
    int id;

    /**
     * Which operator does the DB represent
     */
    MccMnc operator;

    /**
     * How often should the rule be refreshed
     */
    RefreshFrequency frequency;

    /**
     * When was the rule last updated
     */
    Date lastUpdated;

    /**
     * Where did the download come from
     */
    String source;

    /**
     * A link to source
     */
    String sourceUrl;

    /**
     * Link from which a new database is downloaded on update
     */
    String updateUrl;

    /**
     * List of regions that should be updated via single refresh rule
     */
    @Nullable
    ArrayList<RefreshRuleRegion> regions;

    /**
     * Stamps lastUpdated with the current time, so the first due moment is one period after
     * creation; regions stay null.
     */
    public RefreshRule(CellListItem cellListItem, RefreshFrequency freq) {
        this.operator = cellListItem.getOperator();
        this.lastUpdated = new Date(System.currentTimeMillis());
        this.source = cellListItem.getSource();
        this.sourceUrl = cellListItem.getSourceLink();
        this.frequency = freq;
        this.updateUrl = cellListItem.getDownloadLink();
    }

    /**
     * The list is created on the first call, so getRegions returns null rather than an empty list
     * until a region is added.
     */
    public void addRegion(RefreshRuleRegion e) {
        if (regions == null) {
            regions = new ArrayList<>();
        }

        regions.add(e);
    }

    @Nullable
    public int getId() {
        return id;
    }

    public RefreshFrequency getFrequency() {
        return frequency;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public MccMnc getOperator() {
        return operator;
    }

    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    @Nullable
    public ArrayList<RefreshRuleRegion> getRegions() {
        return regions;
    }

    public RefreshRule setFrequency(RefreshFrequency frequency) {
        this.frequency = frequency;
        return this;
    }
    public RefreshRule setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
        return this;
    }
    public RefreshRule setOperator(MccMnc operator) {
        this.operator = operator;
        return this;
    }
    public RefreshRule setSource(String source) {
        this.source = source;
        return this;
    }
    public RefreshRule setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
        return this;
    }
    public RefreshRule setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
        return this;
    }

    public RefreshRule() {
    }

    public RefreshRule setId(@Nullable int id) {
        this.id = id;
        return this;
    }

    /**
     * Returns a new Calendar and leaves lastUpdated untouched. Both frequency and lastUpdated must
     * be set, because switching on a null enum and setTime(null) both throw NullPointerException.
     * For example, a WEEKLY rule updated at 10:00 is due at 10:00 seven days later. MONTHLY uses
     * Calendar month arithmetic, so the day is clamped to the last day of a shorter month.
     */
    public Calendar getNextUpdateTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getLastUpdated());

        switch (getFrequency()) {
            case DAILY: {
                cal.add(Calendar.DATE, 1);
                break;
            }
            case MONTHLY: {
                cal.add(Calendar.MONTH, 1);
                break;
            }
            case WEEKLY: {
                cal.add(Calendar.DATE, 7);
                break;
            }
            case NEVER: {
                // For making it look like it is never refreshed we add 100 years to last refresh
                cal.add(Calendar.YEAR, 100);
                break;
            }
        }

        return cal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.operator, flags);
        // Stored as the ordinal, so the reader's RefreshFrequency.values() must list the constants
        // in the same order for the value to map back.
        dest.writeInt(this.frequency == null ? -1 : this.frequency.ordinal());
        // Milliseconds since the epoch; -1 stands for a null date and is read back as null.
        dest.writeLong(this.lastUpdated != null ? this.lastUpdated.getTime() : -1);
        dest.writeString(this.source);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.updateUrl);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // rule without regions still returns null from getRegions after unparceling.
        dest.writeTypedList(this.regions);
    }

    protected RefreshRule(Parcel in) {
        this.id = in.readInt();
        this.operator = in.readParcelable(MccMnc.class.getClassLoader());
        int tmpFrequency = in.readInt();
        this.frequency = tmpFrequency == -1 ? null : RefreshFrequency.values()[tmpFrequency];
        long tmpLastUpdated = in.readLong();
        this.lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
        this.source = in.readString();
        this.sourceUrl = in.readString();
        this.updateUrl = in.readString();
        this.regions = in.createTypedArrayList(RefreshRuleRegion.CREATOR);
    }

    public static final Parcelable.Creator<RefreshRule> CREATOR = new Parcelable.Creator<RefreshRule>() {
        @Override
        public RefreshRule createFromParcel(Parcel source) {
            return new RefreshRule(source);
        }

        @Override
        public RefreshRule[] newArray(int size) {
            return new RefreshRule[size];
        }
    };
}
