/*
 * Chooses icons for clusters of pins on the Google map. Every cluster is drawn as a cluster. When
 * its pins share one position, or any pin is active, it gets a single-cell pin: the most recently
 * caught cell sets the color, and the highest technology sets the label. Those icons are cached by
 * a numeric key. Other clusters get a group marker showing how many distinct positions they hold.
 */
package cz.lorrolin.netmonster.map.marker;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Technology;

import java.util.HashSet;
import java.util.Set;

public class PinRenderer extends DefaultClusterRenderer<Pin> {

    private PinDrawableGenerator mGenerator;

    /**
     * Caches {@link BitmapDescriptor}
     */
    private SparseArray<BitmapDescriptor> mTemp = new SparseArray<>();

    public PinRenderer(Context context, GoogleMap map, ClusterManager<Pin> clusterManager, PinDrawableGenerator generator) {
        super(context, map, clusterManager);
        mGenerator = generator;
    }

    @Override
    protected void onBeforeClusterItemRendered(Pin item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<Pin> cluster, MarkerOptions markerOptions) {
        @Nullable
        Cell newestCell = null;
        boolean isMine = false;
        Set<LatLng> differentLocations = new HashSet<>();
        // Both values start at GSM, so the chosen technology never falls below GSM in the enum's
        // order; UNKNOWN pins are skipped in the loop.
        Technology maxTechWithMaxPriority = Technology.GSM;
        Technology maxTechAll = Technology.GSM;

        for (Pin pin : cluster.getItems()) {
            differentLocations.add(pin.getPosition());

            Technology thisTech = pin.getCell().getTechnology();
            if (pin.isActive()) {
                isMine = true;
            }

            // The cell with the latest last-caught time supplies the color and network code of a
            // single-cell icon.
            if (newestCell == null || newestCell.getLastCaught().before(pin.getCell().getLastCaught())) {
                newestCell = pin.getCell();
            }

            if (thisTech != Technology.UNKNOWN) {
                if (thisTech.ordinal() > maxTechAll.ordinal()) maxTechAll = thisTech;

                // When the cluster holds an active pin, only active pins count toward the
                // technology shown.
                if (pin.isActive() && thisTech.ordinal() > maxTechWithMaxPriority.ordinal()) {
                    maxTechWithMaxPriority = thisTech;
                }
            }
        }

        int differentCount = differentLocations.size();
        // Distinct positions decide, not the pin count: three pins at one position still get a
        // single-cell icon, as does any cluster containing an active pin.
        if (differentCount == 1 || isMine) {
            // Viditelna mi je jenom 1 bunka
            //  => mam grafiku pro 1 bunku aplikovat

            int hash = newestCell.getNetworkCode().asInteger() * 100;
            // The key packs network code, technology ordinal and the active flag into decimal
            // places. Example: network code 23002, ordinal 3, active gives 2300200 + 30 + 1 =
            // 2300231.
            hash += (isMine ? maxTechWithMaxPriority : maxTechAll).ordinal() * 10;
            hash += isMine ? 1 : 0;

            BitmapDescriptor descriptor = mTemp.get(hash);
            if (descriptor == null) {
                Technology leadTechnology = isMine ? maxTechWithMaxPriority : maxTechAll;
                // Built once per key; later clusters with the same key reuse the cached
                // descriptor.
                descriptor = BitmapDescriptorFactory.fromBitmap(mGenerator.getCellMarker(isMine, newestCell.getColor(App.getInstance()), leadTechnology));
                mTemp.put(hash, descriptor);
            }

            markerOptions.icon(descriptor);
        } else {
            // The group icon shows the number of distinct positions, not the number of pins.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mGenerator.getClusterMarker(differentCount)));
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<Pin> cluster) {
        // Every cluster goes through onBeforeClusterRendered, which itself decides between a
        // single-cell icon and a group icon.
        return true;
    }
}
