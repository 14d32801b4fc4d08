package cz.lorrolin.netmonster.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import cz.lorrolin.netmonster.network.CellDB;

/**
 * A cell on the location map: LocationRenderer draws it with its cell's texts, isActive marks the serving cell.
 */
public class LocationPoint implements ClusterItem {
    public CellDB cellDetails;
    public boolean isActive;

    public LocationPoint(CellDB cellDetails, boolean isActive) {
        this.cellDetails = cellDetails;
        this.isActive = isActive;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(cellDetails.lat, cellDetails.lon);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
