/*
 * Renders map pins so that every item, even a lone pin, goes through cluster rendering. A one-item
 * cluster gets a technology pin bitmap, and a larger cluster gets a count badge. Single-pin
 * descriptors are cached by their drawing inputs, so identical pins share one bitmap, while group
 * icons are drawn fresh each time.
 */
package marker

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import cz.lorrolin.netmonster.model.Technology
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
     * Single-pin icons cached by what they are drawn from: active state, color and technology.
     */
    private val icons = HashMap<Triple<Boolean, Int?, Technology>, BitmapDescriptor>()

    override fun getDescriptorForCluster(cluster: Cluster<Pin>): BitmapDescriptor {
        return if (cluster.items.size == 1) {
            cluster.items.iterator().next().let {
                // The key mirrors the arguments passed to createTechnologyPin exactly; any new
                // drawing input must be added here, or pins will reuse stale icons.
                val key = Triple(it.active.isNotEmpty(), it.color, it.rat)
                icons.get(key) ?: BitmapDescriptorFactory.fromBitmap(
                    pinDrawableGenerator.createTechnologyPin(it.active.isNotEmpty(), it.color, it.rat)
                ).also { descriptor ->
                    icons.put(key, descriptor)
                }
            }
        } else {
            BitmapDescriptorFactory.fromBitmap(pinDrawableGenerator.createGroupPin(cluster.items.size))
        }
    }

    /**
     * Returning true for all clusters routes one-item clusters through getDescriptorForCluster,
     * which is where single pins get their icons.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<Pin>) = true

}
