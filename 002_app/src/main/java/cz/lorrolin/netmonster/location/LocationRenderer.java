/*
 * Renders cell log entries on a Google map through the clustering library, filling each marker's
 * title with its position in degrees and its snippet with cell identifiers. A single item gets an
 * icon for its network type, or the active icon shifted slightly south. A cluster whose items all
 * share one position becomes one labelled marker listing every cell there. A cluster spread over
 * several positions keeps the library's default look. The renderer remembers the id of the last
 * active item so that it keeps its highlight when it is drawn again.
 */
package cz.lorrolin.netmonster.location;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.support.RncCi3G;
import cz.lorrolin.netmonster.support.Support;

import java.util.Collection;

/**
 * Custom cluster renderer -> to set marker title and snippet
 */
public class LocationRenderer extends DefaultClusterRenderer<LocationPoint> {
    GoogleMap map;
    /**
     * Id of the item most recently drawn as active. It stays set after that item's isActive flag
     * clears, so the item keeps the active icon on later re-renders until another active item
     * replaces it.
     */
    Long lastActiveCell;
    Support support;

    public LocationRenderer(Context context, GoogleMap map, ClusterManager<LocationPoint> clusterManager) {
        super(context, map, clusterManager);
        this.map = map;
        support = new Support();
    }

    @Override
    protected void onBeforeClusterItemRendered(LocationPoint point, MarkerOptions markerOptions) {
        CellDB gpsCell = point.cellDetails;
        // The snippet comes from the same formatter that the log's show-location action passes to
        // the map.
        markerOptions.title(support.decimalToDegrees(gpsCell.lat) + " " + support.decimalToDegrees(gpsCell.lon))
                .snippet(support.normalizeForMapActivity(gpsCell, true));
        if (point.isActive || point.cellDetails.id.equals(lastActiveCell)) {
            lastActiveCell = point.cellDetails.id;
            double lat = markerOptions.getPosition().latitude;
            double lon = markerOptions.getPosition().longitude;
            // Moves the active marker 0.00025 degrees south of the item's own position; the
            // cluster path changes only the icon, not the position.
            lat -= 0.00025;
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_active))
                    .position(new LatLng(lat, lon));
        } else {
            markerOptions.icon(support.getMarkerIcon(gpsCell.NetworkType));
        }
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<LocationPoint> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        Collection<LocationPoint> points = cluster.getItems();
        String snippet = "";
        String location = "";
        double lat = 0;
        double lon = 0;
        boolean rewritten = false;
        boolean cellGroup = false;
        boolean firstEntry = true;
        // Highest network type seen so far. It starts at 1 so the first 2G, 3G or 4G item opens
        // the snippet, and it also picks the cluster icon.
        int priority = 1;
        boolean isActive = false;

        for (LocationPoint point : points) {
            CellDB gpsCell = point.cellDetails;
            if (point.isActive) {
                isActive = true;
            }
            // Items at different positions make this a real group of cells
            if (rewritten && (lat != gpsCell.lat || lon != gpsCell.lon)) {
                cellGroup = true;
                break;
            }
            // Only the first item sets the reference position and the Location text appended to
            // the snippet.
            if (lat == 0 && lon == 0) {
                lat = gpsCell.lat;
                lon = gpsCell.lon;
                location = gpsCell.Location;
                rewritten = true;
            }
            // A network type above every earlier one starts a new line with a full header; any
            // other item appends only its cell part to the current line. Example, in this order:
            // 2G LAC 5 CID 100, 2G CID 101, 4G LAC 5 CID 1000 gives "2G - 5 | 100, 101" and then a
            // new line "4G - 5 3:232", since 1000 >> 8 is 3 and 1000 & 0xff is 232.
            if (gpsCell.NetworkType > priority) {
                priority = gpsCell.NetworkType;
                if (!firstEntry) {
                    snippet = snippet + "\r\n";
                }
                switch (gpsCell.NetworkType) {
                    case 2:
                        snippet += "2G - " + gpsCell.LAC + " | " + gpsCell.CID;
                        break;
                    case 3:
                        RncCi3G rncCi3G = new RncCi3G(gpsCell.CID, gpsCell.MCC, gpsCell.MNC);
                        snippet += "3G - " + gpsCell.LAC + " " + rncCi3G.rnc + " | " + rncCi3G.cid;
                        break;
                    case 4:
                        snippet += "4G - " + gpsCell.LAC + " " + (gpsCell.CID >> 8) + ":" + (gpsCell.CID & 0xff);
                        break;
                }
                firstEntry = false;
            } else {
                switch (gpsCell.NetworkType) {
                    case 2:
                        snippet += ", " + gpsCell.CID;
                        break;
                    case 3:
                        RncCi3G rncCi3G = new RncCi3G(gpsCell.CID, gpsCell.MCC, gpsCell.MNC);
                        snippet += ", " + rncCi3G.cid;
                        break;
                    case 4:
                        snippet += ", " + (gpsCell.CID & 0xff);
                        break;
                }
            }
        }

        // When items sit at different positions the loop stopped early, and the marker keeps what
        // the base class set. Otherwise it gets the shared position, the cell list plus location
        // text, and either the active icon or the icon for the highest type.
        if (!cellGroup) {
            markerOptions.title(support.decimalToDegrees(lat) + " " + support.decimalToDegrees(lon))
                    .snippet(snippet + "\r\n" + location);
            if (isActive) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_active));
            } else {
                markerOptions.icon(support.getMarkerIcon(priority));
            }
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<LocationPoint> cluster) {
        // Any group of two or more items is drawn as a cluster, even when they all share one
        // point.
        return cluster.getSize() > 1;
    }
}
