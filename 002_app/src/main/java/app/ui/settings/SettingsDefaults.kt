package app.ui.settings

import com.google.android.gms.maps.GoogleMap

/**
 * Values behind the settings' choices.
 */
object SettingsDefaults {

    /**
     * Map layer for the index chosen from settings_map_layer_values: normal, satellite, terrain,
     * hybrid; an unknown index gives the normal map.
     */
    fun mapLayerTypeFor(index: Int): Int = when (index) {
        1 -> GoogleMap.MAP_TYPE_SATELLITE
        2 -> GoogleMap.MAP_TYPE_TERRAIN
        3 -> GoogleMap.MAP_TYPE_HYBRID
        else -> GoogleMap.MAP_TYPE_NORMAL
    }
}
