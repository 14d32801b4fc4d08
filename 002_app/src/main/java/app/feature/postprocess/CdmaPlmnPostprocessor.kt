package app.feature.postprocess

import cell.CellInfo
import cell.CellLocation
import connection.PrimaryConnection

internal class CdmaPlmnPostprocessor : CellTransformer {
    override fun transform(list: List<CellLocation>): List<CellLocation> {
        // CDMA cells without a network take the single network of the primary cells in their subscription
        val map = mutableMapOf<Int?, MutableList<CellLocation>>()
        // Cells are grouped by subscription id. Cells whose id is null form one shared group.
        list.forEach {
            val groupId = it.subscriptionId
            val current = map[groupId]
            if (current == null) {
                map[groupId] = mutableListOf(it)
            } else {
                current.add(it)
            }
        }
        // Each group resolves to its single distinct primary network, or null when it has none or
        // several. For example, two primary cells on different networks give null.
        val mapped = map
            .mapValues { entry -> entry.value
                // Take networks of primary cells only
                .mapNotNull {
                    val n = it.network
                    if (it.connectionStatus is PrimaryConnection) n else null
                }
                // Remove duplicate networks
                .toSet().toList()
                // A network is used only when exactly one remains
                .singleOrNull()
            }

        // Fill the missing network of each CDMA cell
        return list.map {
            // Only CellInfo cells without a network are rebuilt. When their group resolved to
            // null, the network stays null.
            if (it is CellInfo && it.network == null) {
                val operator = mapped[it.subscriptionId]
                it.copy(network = operator)
            } else it
        }
    }

}
