/*
 * Holds one mobile cell as seen by the device or loaded from an import: operator, technology, raw
 * CID, area and code, frequency and bandwidth, GPS position and geocoded location, and signal and
 * neighbour data. Unset int fields hold the INVALID sentinel. The imported* fields keep earlier
 * imported values, so the change checks and isShareable can compare them with the current ones.
 * Technology-specific ids (RNC, CI, eNodeB) are derived on demand from the raw CID through
 * CoreUtils. Validity of code and frequency depends on the technology and on whether Android 7
 * features are disabled. Setters return this for chaining, and the object is Parcelable, with
 * paired cells written recursively.
 */
package cz.lorrolin.netmonster.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.utils.enumerations.BandType;
import cz.lorrolin.netmonster.utils.enumerations.NetworkType;

import java.util.ArrayList;
import java.util.Date;

public class Cell implements Parcelable {

    /**
     * Sentinel for "not set" on int fields and on the long cid. The derived-id getters also return
     * it when the technology does not match, so callers compare against it before using a value.
     */
    public static final int INVALID = Integer.MAX_VALUE;

    private long id;
    private long hash;

    // CODE
    private MccMnc networkCode;
    private int area = INVALID;
    private int code = INVALID;

    // TECHNOLOGY
    private Technology technology;
    /**
     * Raw network type value, decoded by NetworkType.getTypePair in getNetwork; it is 0 until
     * setNetwork is called.
     */
    private int network = 0;

    // CID = UMTS, LTE, GSM, CDMA
    private long cid = INVALID;

    // GPS
    private double latitude;
    private double longitude;
    private double accuracy;
    private String location;

    // FCN - ARFCN, DLFCN, UARFCN
    private int frequency = INVALID;
    private int bandwidth = INVALID;

    /**
     * Cached band for the current frequency and technology. It is null until fetchBand finds one
     * and is left unchanged for CDMA or unknown technology.
     */
    private BandType.Band mBand = null;

    // Last caught
    private Date lastCaught;

    // Imported
    private int importedArea = INVALID;
    private int importedCode = INVALID;
    private int importedFrequency = INVALID;
    private boolean geolocationAttempted = false;

    // Signal
    private Signal signal;

    //Neighbours
    private Sibling siblings;

    private boolean neighbour;

    // Selected for comparison
    private boolean selected;

    /**
     * Other cells linked to this one, created on the first addPairedCell. Null means there are
     * none; hasPairedBand searches this list.
     */
    @Nullable
    private ArrayList<Cell> mPairedCells;

    public Cell() {
    }

    /**
     * True only when an imported area exists and differs, so a cell that was never imported is
     * never reported as changed here.
     */
    public boolean isAreaChanged() {
        return importedArea != Cell.INVALID && importedArea != area;
    }

    public int getAreaCode() {
        return area;
    }

    public Cell setAreaCode(int area) {
        this.area = area;
        return this;
    }

    public long getCid() {
        return cid;
    }

    public Cell setCid(long cid) {
        // Non-positive values are ignored, leaving cid at INVALID or at its earlier value, so
        // setCid(0) cannot clear it.
        if (cid > 0) {
            this.cid = cid;
        }
        return this;
    }

    /**
     * Formats the UMTS CI from CoreUtils whatever the current technology is, bracketing the last
     * digit when the preference is on.
     */
    public String getFormatted3GCi() {
        if (Preferences.isCidBracketingEnabled()) {
            return getFormattedBracketedCid(String.valueOf(CoreUtils.get3GCI(getCid(), networkCode)));
        } else {
            return String.valueOf(CoreUtils.get3GCI(getCid(), networkCode));
        }
    }

    public String getFormatted4GCi() {
        if (Preferences.isCidBracketingEnabled()) {
            return getFormattedBracketedCid(String.valueOf(CoreUtils.get4GCI(getCid())));
        } else {
            return String.valueOf(CoreUtils.get4GCI(getCid()));
        }
    }

    public String getFormattedCid() {
        // The switch needs technology to be set, since switching on a null enum throws
        // NullPointerException. The default branch also covers UNKNOWN and prints the raw CID.
        switch (technology) {
            case GSM:
            case CDMA:
            default:
                if (Preferences.isCidBracketingEnabled()) {
                    return getFormattedBracketedCid(String.valueOf(getCid()));
                } else {
                    return String.valueOf(getCid());
                }

            case UMTS:
                if (Preferences.isCidBracketingEnabled()) {
                    return getFormattedBracketedCid(CoreUtils.get3GCID(getCid(), networkCode));
                } else {
                    return CoreUtils.get3GCID(getCid(), networkCode);
                }

            case LTE:
                if (Preferences.isCidBracketingEnabled()) {
                    return getFormattedBracketedCid(CoreUtils.get4GCID(getCid()));
                } else {
                    return CoreUtils.get4GCID(getCid());
                }
        }
    }

    /**
     * Puts the last character in parentheses, so "12345" becomes "1234(5)". Strings of one
     * character, or empty ones, pass through unchanged.
     */
    private String getFormattedBracketedCid(String cid) {
        int length = cid.length();
        if (length > 1) {
            return cid.substring(0, length - 1) + "(" + cid.substring(length - 1, length) + ")";
        } else {
            return cid;
        }
    }

    public int getNetworkRaw() {
        return network;
    }

    public NetworkType.Info getNetwork() {
        return NetworkType.getTypePair(network);
    }

    public Cell setNetwork(int network) {
        this.network = network;
        return this;
    }

    public String getTechnologyReadable() {
        // UMTS falls through to CDMA, so both read as 3G. The default label sits with GSM, so any
        // unlisted value reads as 2G.
        switch (technology) {
            default:
            case GSM:
                return App.getInstance().getString(R.string.cell_2G);
            case UMTS:

            case CDMA:
                return App.getInstance().getString(R.string.cell_3G);
            case LTE:
                return App.getInstance().getString(R.string.cell_4G);
            case UNKNOWN:
                return App.getInstance().getString(R.string.cell_unknown);
        }
    }

    /**
     * Each derived-id getter checks the technology first and otherwise returns INVALID, so for a
     * GSM cell get4GeNb gives INVALID rather than a decoded value.
     */
    public long get3GRnc() {
        if (technology == Technology.UMTS) {
            return CoreUtils.get3GRNC(cid, networkCode);
        } else {
            return Cell.INVALID;
        }
    }

    public long get3GCid() {
        if (technology == Technology.UMTS) {
            return CoreUtils.get3GCI(cid, networkCode);
        } else {
            return Cell.INVALID;
        }
    }

    public long get4GCi() {
        if (technology == Technology.LTE) {
            return CoreUtils.get4GCI(cid);
        } else {
            return Cell.INVALID;
        }
    }

    public long get4GeNb() {
        if (technology == Technology.LTE) {
            return CoreUtils.get4GENB(cid);
        } else {
            return Cell.INVALID;
        }
    }

    public int getCode() {
        return code;
    }

    public Cell setCode(int code) {
        this.code = code;
        return this;
    }

    public boolean isCodeChanged() {
        // The code counts as changed unless both the imported code and the imported area are
        // INVALID. For example, imported area 10 with imported code INVALID and current code 100
        // still reports a change.
        return importedCode != code && !(importedCode == Cell.INVALID && importedArea == Cell.INVALID);
    }


    public boolean isFrequencyChanged() {
        // Requires API 24 or newer, an imported value that is set and non-negative, a value that
        // differs, and a current frequency valid for the technology.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && importedFrequency != INVALID
                && importedFrequency >= 0
                && importedFrequency != frequency
                && isFrequencyValid();
    }


    public double getLatitude() {
        return latitude;
    }

    public Cell setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public Cell setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public Cell setLocation(String location) {
        this.location = location;
        return this;
    }

    public String getLocationNonNull() {
        // A null or empty location becomes "-", the placeholder ShownPin shows in titles.
        return TextUtils.isEmpty(location) ? "-" : location;
    }

    public double getLongitude() {
        return longitude;
    }

    public Cell setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public boolean hasValidCoordinates() {
        return CoreUtils.isLatLngValid(getCoordinates());
    }

    /**
     * Builds a new LatLng on each call; hasValidCoordinates passes it to CoreUtils, which decides
     * whether the default 0,0 position counts as valid.
     */
    public LatLng getCoordinates() {
        return new LatLng(latitude, longitude);
    }

    public Signal getSignal() {
        return signal;
    }

    public Cell setSignal(Signal signal) {
        this.signal = signal;
        return this;
    }

    public Technology getTechnology() {
        return technology;
    }

    public Cell setTechnology(Technology technology) {
        this.technology = technology;
        return this;
    }

    public MccMnc getNetworkCode() {
        return networkCode;
    }

    public Cell setNetworkCode(MccMnc networkCode) {
        this.networkCode = networkCode;
        return this;
    }

    public Date getLastCaught() {
        return lastCaught;
    }

    public Cell setLastCaught(Date date) {
        this.lastCaught = date;
        return this;
    }

    public boolean isNeighbour() {
        return neighbour;
    }

    public Cell setIsNeighbour(boolean isNeighbour) {
        this.neighbour = isNeighbour;
        return this;
    }

    public long getId() {
        return id;
    }

    public Cell setId(long id) {
        this.id = id;
        return this;
    }

    public long getHash() {
        return hash;
    }

    public Cell setHash(long hash) {
        this.hash = hash;
        return this;
    }

    public int getImportedArea() {
        return importedArea;
    }

    public Cell setImportedArea(int importedArea) {
        this.importedArea = importedArea;
        return this;
    }

    public int getImportedCode() {
        return importedCode;
    }

    public Cell setImportedCode(int importedCode) {
        this.importedCode = importedCode;
        return this;
    }

    public int getImportedFrequency() {
        return importedFrequency;
    }

    public Cell setImportedFrequency(int importedFrequency) {
        this.importedFrequency = importedFrequency;
        return this;
    }

    public Cell setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
        return this;
    }

    public int getBandwidth() {
        return bandwidth;
    }

    public float getBandwidthMhz() {
        // Divides by 1000, so a stored 20000 gives 20.0. An unset bandwidth would give about
        // 2147483.6, so check isBandwidthValid first.
        return (float) bandwidth / 1000f;
    }

    public int getFrequency() {
        return frequency;
    }

    public Cell setFrequency(int frequency) {
        this.frequency = frequency;
        // The band is looked up with whatever technology is set now, so set the technology before
        // the frequency. Otherwise the band stays stale or null until getBand refetches it.
        fetchBand();
        return this;
    }

    private void fetchBand() {
        // A null technology leaves the band untouched. CDMA and UNKNOWN have no case, so an
        // earlier band also stays.
        if (technology != null) {
            switch (technology) {
                case GSM:
                    this.mBand = BandType.getGsmBand(frequency);
                    break;
                case UMTS:
                    this.mBand = BandType.getWcdmaBand(frequency);
                    break;
                case LTE:
                    this.mBand = BandType.getLteBand(frequency);
                    break;
            }
        }
    }

    @Nullable
    public BandType.Band getBand() {
        // Refetches only when no band is cached and the frequency is valid. This covers cells
        // built with frequency before technology and cells read from a Parcel.
        if (isFrequencyValid() && this.mBand == null) {
            fetchBand();
        }
        return this.mBand;
    }

    public boolean wasGeolocationAttempted() {
        return geolocationAttempted;
    }

    public Cell setGeolocationAttempted(boolean geolocationAttempted) {
        this.geolocationAttempted = geolocationAttempted;
        return this;
    }

    public Sibling getSiblings() {
        // When no siblings are set, each call returns a fresh empty Sibling that is not stored, so
        // changes made to it are lost.
        return siblings == null ? new Sibling() : siblings;
    }

    public Cell setSiblings(Sibling siblings) {
        this.siblings = siblings;
        return this;
    }

    public boolean isCodeValid() {
        return isCodeValid(this.code);
    }

    private boolean isCodeValid(int code) {
        // Valid ranges by technology: CDMA 0 to 32767; GSM 0 to 254, only on API 24 or newer with
        // Android 7 features enabled; UMTS 0 to 511; LTE 0 to 503. UNKNOWN and any other value are
        // never valid.
        switch (technology) {
            default:
            case UNKNOWN:
                return false;
            case CDMA:
                return !(code < 0 || code >= 32768);
            case GSM:
                if (CoreUtils.areAndroid7FeaturesDisabled()) {
                    return false;
                } else {
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !(code < 0 || code >= 255);
                }
            case UMTS:
                return !(code < 0 || code > 511);
            case LTE:
                return !(code < 0 || code > 503);
        }
    }

    public boolean isFrequencyValid() {
        return isFrequencyValid(this.frequency);
    }

    private boolean isFrequencyValid(int frequency) {
        // When Android 7 features are disabled no frequency is valid, which also blocks
        // isFrequencyChanged and the band refetch in getBand.
        if (CoreUtils.areAndroid7FeaturesDisabled()) {
            return false;
        } else {
            switch (technology) {
                default:
                case UNKNOWN:
                    return false;
                case CDMA:
                    return false;
                case GSM:
                    return frequency >= 0 && frequency < 1024;
                case UMTS:
                    // UMTS excludes 0, while GSM and LTE accept it.
                    return frequency > 0 && frequency < 12000;
                case LTE:
                    return frequency >= 0 && frequency <= 67835;
            }
        }
    }

    public boolean isAreaValid() {
        return CoreUtils.isAreaValid(area);
    }

    public boolean isSelected() {
        return selected;
    }

    public Cell setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }


    @ColorInt
    public int getColor(Context context) {
        // Requires a network code. Falls back to the app's green when the provider or its color is
        // missing.
        Provider provider = getNetworkCode().getProvider();
        return (provider == null || provider.getColor() == null) ? ContextCompat.getColor(context, R.color.ntm_green) : provider.getColor();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality rests only on location. Two cells with different CIDs but the same location
        // string are equal, and so are two cells whose location is null.
        return !(obj == null || !(obj instanceof Cell))
                && ((location == null && ((Cell) obj).getLocation() == null)
                || (location != null && ((Cell) obj).getLocation() != null && location.equals(((Cell) obj).getLocation()))
        );
    }

    /**
     * Returns true if the cell differs from its imported values:
     * area differs, code differs and is valid, frequency differs and both
     * current and imported frequency are valid for the given technology.
     * <p>
     * Also in case the Location hasn't geocoded we count that as the changed.
     *
     * @return true if attrs doesn't match
     */
    public boolean isShareable() {
        // Any area mismatch counts, including an INVALID imported area against a set one. For
        // example, importedArea INVALID with area 100 makes the cell shareable even if nothing
        // else differs.
        return ((importedArea != area)
                || (importedCode != code && isCodeValid())
                || (importedFrequency != frequency && isFrequencyValid() && isFrequencyValid(importedFrequency))
                || TextUtils.isEmpty(location)
        );
    }

    @Override
    public String toString() {
        // Needs networkCode and technology to be non-null. The location is appended last and
        // prints as "null" when unset.
        return networkCode.toString() + " | " + technology.toString()
                + " | CID: " + cid
                + " | AREA: " + area
                + " | CODE: " + code
                + " | FREQ: " + frequency
                + " | IM_AREA: " + importedArea
                + " | IM_CODE: " + importedCode
                + " | IM_FREQ: " + importedFrequency
                + " | COORDS: " + hasValidCoordinates() + "\n"
                + (signal != null ? signal.toString() + "\n" : "\n")
                + location;
    }

    @Nullable
    public ArrayList<Cell> getPairedCells() {
        return mPairedCells;
    }

    public void setPairedCells(@Nullable ArrayList<Cell> pairedCells) {
        mPairedCells = pairedCells;
    }

    public boolean hasPairedBand(@NonNull BandType.Band searchedBand) {
        // An unknown band makes this return true for any searched band.
        BandType.Band cellBand = getBand();

        if (cellBand == null) {
            return true;
        }

        if (mPairedCells != null && !mPairedCells.isEmpty()) {
            // search all paired to get if any is on selected band

            for (Cell c : mPairedCells) {
                // Compares bands by identity. A paired cell on the searched band is enough even
                // when this cell's own band differs.
                if (c.getBand() != null && c.getBand() == searchedBand) {
                    return true;
                }
            }
        }

        // if no match, check the original cell
        return getBand() == searchedBand;
    }

    public void addPairedCell(@NonNull Cell secondCell) {
        // The list is created lazily, so cells with no pairs keep mPairedCells null.
        if (mPairedCells == null) {
            mPairedCells = new ArrayList<>();
        }
        mPairedCells.add(secondCell);
    }

    public boolean isBandwidthValid() {
        // Checks only the sentinel, not a range.
        return this.bandwidth != INVALID;
    }


    //--------------------------------
    //region Parcelable
    //--------------------------------


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Cell(Parcel) exactly. mBand is not
        // written, so after reading the band is fetched lazily.
        dest.writeLong(id);
        dest.writeLong(hash);
        dest.writeParcelable(networkCode, flags);
        // Technology is written as its ordinal, with -1 for null. Reading indexes
        // Technology.values(), so the writer and the reader need the same enum order.
        dest.writeInt(technology == null ? -1 : technology.ordinal());
        dest.writeInt(network);
        dest.writeLong(cid);
        dest.writeInt(area);
        dest.writeInt(code);
        dest.writeInt(frequency);
        dest.writeInt(bandwidth);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(accuracy);
        dest.writeString(location);
        // -1 marks a missing date, so a real timestamp of -1 ms would also read back as null.
        dest.writeLong(lastCaught != null ? lastCaught.getTime() : -1);
        dest.writeInt(importedArea);
        dest.writeInt(importedCode);
        dest.writeInt(importedFrequency);
        dest.writeParcelable(signal, flags);
        dest.writeParcelable(siblings, flags);
        dest.writeByte(neighbour ? (byte) 1 : (byte) 0);
        dest.writeByte(geolocationAttempted ? (byte) 1 : (byte) 0);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        // A null list is written as absent and read back as null by createTypedArrayList, which
        // keeps "no pairs" distinct from an empty list.
        dest.writeTypedList(mPairedCells);
    }

    protected Cell(Parcel in) {
        id = in.readLong();
        hash = in.readLong();
        networkCode = in.readParcelable(MccMnc.class.getClassLoader());
        int tmpTechnology = in.readInt();
        technology = tmpTechnology == -1 ? null : Technology.values()[tmpTechnology];
        network = in.readInt();
        cid = in.readLong();
        area = in.readInt();
        code = in.readInt();
        frequency = in.readInt();
        bandwidth = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        accuracy = in.readDouble();
        location = in.readString();
        long tmpLastCaught = in.readLong();
        lastCaught = tmpLastCaught != -1 ? new Date(tmpLastCaught) : null;
        importedArea = in.readInt();
        importedCode = in.readInt();
        importedFrequency = in.readInt();
        signal = in.readParcelable(Signal.class.getClassLoader());
        siblings = in.readParcelable(Sibling.class.getClassLoader());
        neighbour = in.readByte() != 0;
        geolocationAttempted = in.readByte() != 0;
        selected = in.readByte() != 0;
        // Paired cells are rebuilt through CREATOR, which recurses into their own pairs.
        mPairedCells = in.createTypedArrayList(Cell.CREATOR);
    }

    public static final Creator<Cell> CREATOR = new Creator<Cell>() {
        @Override
        public Cell createFromParcel(Parcel in) {
            return new Cell(in);
        }

        @Override
        public Cell[] newArray(int size) {
            return new Cell[size];
        }
    };

    //endregion
}
