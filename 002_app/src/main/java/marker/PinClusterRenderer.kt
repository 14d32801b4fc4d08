package marker

import android.content.Context
import android.util.SparseArray
import map.model.Pin

class PinClusterRenderer (
    context: Context,
    map: xg.c_2,
    clusterManager: xm.c_2<Pin>,
    private val pinDrawableGenerator: PinDrawableGenerator
) : zm.y_2<Pin>(
    context,
    map,
    clusterManager
) {

    /**
     * Single-pin icons cached by priority; pins sharing a priority reuse the first icon built,
     * whatever their color or technology.
     */
    private val icons = SparseArray<zg.c_2>()

    override fun P(cluster: xm.a_2<Pin>): zg.c_2 {
        return if (cluster.a().size == 1) {
            cluster.a().iterator().next().let {
                icons.get(it.priority) ?: zg.d_2.d(
                    pinDrawableGenerator.createTechnologyPin(it.active.isNotEmpty(), it.color, it.getRat())
                ).also { descriptor ->
                    icons.put(it.priority, descriptor)
                }
            }
        } else {
            // Group icons are not cached because their label depends on the cluster size.
            zg.d_2.d(pinDrawableGenerator.createGroupPin(cluster.a().size))
        }
    }

    override fun k0(cluster: xm.a_2<Pin>) = true

}
