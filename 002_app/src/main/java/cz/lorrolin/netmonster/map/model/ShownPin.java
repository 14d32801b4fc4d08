/*
 * Wraps one map marker that stands either for a single main pin with its inactive sectors or for a
 * cluster of pins with no main pin. The pins are kept sorted by Pin.compareTo. The title,
 * subtitle, position and cell getters prefer the main pin when there is one. Otherwise they fall
 * back to the cluster, using its first pin after sorting for position and cell.
 */
package cz.lorrolin.netmonster.map.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents pin shown on the map.
 * Default state contains only one Pin but might contain more of them form cluster
 */
public class ShownPin {

    /**
     * Pin represented on map. May not exist, when ShownPin represents more points.
     */
    @Nullable
    private Pin mMainCell;

    /**
     * Contains merged cells. For a single pin it holds the main cell together with its inactive sectors.
     */
    @NonNull
    private List<Pin> mClusteredPins;

    public ShownPin(@NonNull Pin mainCell) {
        mMainCell = mainCell;
        // Copies the inactive sectors into a new list, so adding the main pin below does not touch
        // the Pin's own collection.
        mClusteredPins = new ArrayList<>(mainCell.getInactiveSectors());
        mClusteredPins.add(mMainCell);
        // Sorting after the add places the main pin among its sectors, so size() counts it and
        // getSubtitle lists it in order with them.
        Collections.sort(mClusteredPins, Pin::compareTo);
    }

    /**
     * Leaves mMainCell null, which sends every getter down the cluster path. The given list is
     * kept and sorted in place, so the caller's list is reordered as well.
     */
    public ShownPin(List<Pin> clusteredPins) {
        mClusteredPins = clusteredPins;
        Collections.sort(mClusteredPins, Pin::compareTo);
    }

    public int size() {
        return this.mClusteredPins.size();
    }

    public String getTitle(Context context) {
        if (mMainCell != null) {
            return mMainCell.getCell().getLocationNonNull();
        }

        // Operators are collected only for the count further down. The loop returns as soon as any
        // pin has a non-empty location, so the set is complete only when no pin has one.
        Set<MccMnc> networkOperators = new HashSet<>();
        for (Pin clusteredPin : mClusteredPins) {
            networkOperators.add(clusteredPin.getCell().getNetworkCode());

            if (!TextUtils.isEmpty(clusteredPin.getCell().getLocation())) {
                return clusteredPin.getCell().getLocation();
            }
        }

        int networkProvidersCount = networkOperators.size();
        int cellsCount = 0 + mClusteredPins.size();

        // A single pin without a location yields the "-" placeholder from getLocationNonNull.
        if (cellsCount == 1) {
            return mClusteredPins.get(0).getCell().getLocationNonNull();
        } else {
            List<String> textPieces = new ArrayList<>(2);
            // The operator count is shown only when the pins span more than one network code,
            // while the sector count is always shown. One operator gives one piece; two operators
            // give both, joined by ", ".
            if (networkProvidersCount > 1) {
                textPieces.add(context.getResources().getQuantityString(
                        R.plurals.map_cell,
                        networkProvidersCount,
                        networkProvidersCount
                ));
            }
            textPieces.add(context.getResources().getQuantityString(R.plurals.map_sector, cellsCount, cellsCount));

            return TextUtils.join(", ", textPieces);
        }
    }

    /**
     * Builds a compact id list with one group per base station, in sorted order. For example, GSM
     * CIDs 12345, 12346 and 12351 give "1234:5,6, 1235:1": the second pin shares base 1234 and
     * adds only its digit, and the third starts a new group.
     */
    public String getSubtitle(Context context) {
        String builder = "";

        // Holds the base id of the last group written, with -1 meaning none yet. It is shared
        // across technologies, so a UMTS pin following a GSM pin with the same base continues that
        // group.
        long currentENodeB = -1;

        for (Pin clusteredPin : mClusteredPins) {
            Cell c = clusteredPin.getCell();
            switch (c.getTechnology()) {
                case CDMA:
                case GSM:
                    // For GSM and CDMA the last decimal digit of the CID is the sector and the
                    // rest is the base. For example, CID 12345 gives base 1234 and sector 5.
                    long cidOfBTS = c.getCid() / 10;
                    // Only pins that are adjacent in sort order merge. A pin with the same base
                    // that appears later starts a new group.
                    if (cidOfBTS == currentENodeB) {
                        builder += (c.getCid() - cidOfBTS * 10) + ",";
                    } else {
                        if (!TextUtils.isEmpty(builder)) {
                            builder += " ";
                        }
                        builder += cidOfBTS + ":" + (c.getCid() - cidOfBTS * 10) + ",";
                        currentENodeB = cidOfBTS;
                    }
                    break;

                case UMTS:
                    // Splits the UMTS cell id from get3GCid by its last decimal digit, in the same
                    // way as GSM.
                    long cidOfNB = c.get3GCid() / 10;
                    if (cidOfNB == currentENodeB) {
                        builder += (c.get3GCid() - cidOfNB * 10) + ",";
                    } else {
                        if (!TextUtils.isEmpty(builder)) {
                            builder += " ";
                        }
                        builder += cidOfNB + ":" + (c.get3GCid() - cidOfNB * 10) + ",";
                        currentENodeB = cidOfNB;
                    }
                    break;

                case LTE:
                    // LTE groups by eNodeB and appends the full CI instead of a single digit.
                    long eNodeB = c.get4GeNb();
                    if (eNodeB == currentENodeB) {
                        builder += c.get4GCi() + ",";
                    } else {
                        if (!TextUtils.isEmpty(builder)) {
                            builder += " ";
                        }
                        builder += eNodeB + ":" + c.get4GCi() + ",";
                        currentENodeB = eNodeB;
                    }
            }
        }

        // Strips the comma left after the last id; an empty cluster yields an empty string.
        return builder.endsWith(",") ? builder.substring(0, builder.length() - 1) : builder;
    }

    public LatLng getPosition() {
        if (mMainCell != null) {
            return mMainCell.getPosition();
        } else {
            // The cluster case needs at least one pin. Because the constructor sorts, this is the
            // lowest pin by compareTo.
            return mClusteredPins.get(0).getPosition();
        }
    }

    public Cell getCell() {
        if (mMainCell != null) {
            return mMainCell.getCell();
        } else {
            return mClusteredPins.get(0).getCell();
        }
    }

}
