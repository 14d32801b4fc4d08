package marker

import android.content.Context
import android.util.SparseArray
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import map.model.Pin

class PinClusterRenderer (
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<Pin>,
    private val pinDrawableGenerator: PinDrawableGenerator
) : DefaultClusterRenderer<Pin>(
    context,
    map,
    clusterManager
) {

    /**
     * Single-pin icons cached by priority; pins sharing a priority reuse the first icon built,
     * whatever their color or technology.
     */
    private val icons = SparseArray<BitmapDescriptor>()

    override fun getDescriptorForCluster(cluster: Cluster<Pin>): BitmapDescriptor {
        return if (cluster.items.size == 1) {
            cluster.items.iterator().next().let {
                icons.get(it.priority) ?: BitmapDescriptorFactory.fromBitmap(
                    pinDrawableGenerator.createTechnologyPin(it.active.isNotEmpty(), it.color, it.rat)
                ).also { descriptor ->
                    icons.put(it.priority, descriptor)
                }
            }
        } else {
            // Group icons are not cached because their label depends on the cluster size.
            BitmapDescriptorFactory.fromBitmap(pinDrawableGenerator.createGroupPin(cluster.items.size))
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<Pin>) = true

}
