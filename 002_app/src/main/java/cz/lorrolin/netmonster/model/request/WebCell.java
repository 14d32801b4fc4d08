/*
 * Flattens a Cell into the values Gson writes for one cell in an upload, using the JSON keys from
 * each SerializedName. The constructor reads every value once, so later changes to the Cell are
 * not reflected, and it calls the getters directly on the given cell.
 */
package cz.lorrolin.netmonster.model.request;

import com.google.gson.annotations.SerializedName;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Technology;

public class WebCell {

    public WebCell(Cell cell) {
        mArea = cell.getAreaCode();
        mCid = cell.getCid();
        mCode = cell.getCode();
        mFrequency = cell.getFrequency();

        mLatitude = cell.getLatitude();
        mLongitude = cell.getLongitude();

        mNetwork = cell.getNetworkCode();
        mTechnology = cell.getTechnology();

        mLocation = cell.getLocation();
    }

    @SerializedName("latitude")
    double mLatitude;

    @SerializedName("longitude")
    double mLongitude;

    @SerializedName("area")
    int mArea;

    @SerializedName("code")
    int mCode;

    @SerializedName("cid")
    long mCid;

    @SerializedName("frequency")
    int mFrequency;

    @SerializedName("network")
    MccMnc mNetwork;

    @SerializedName("technology")
    Technology mTechnology;

    @SerializedName("location")
    String mLocation;
}
