/*
 * Updates the activity's map bounds from the current sizes of the edit screen's views, using copy
 * so the remaining bound fields keep their values.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.content.res.Configuration
import android.view.View
import editmap.MapBounds
import ui.binding.ActivityEditBinding

class PreDrawMapBoundsUpdater(
    private val view: View,
    private val activity: EditActivity,
    private val binding: ActivityEditBinding
) : Runnable {

    override fun run() {
        // Both branches use the close button's bottom as the first value. In portrait, the second
        // value adds the content height, the location button height and the content's bottom
        // padding; in landscape, it is only the button height.
        if (activity.resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT) {
            val map = activity.map
            map.bounds = map.bounds.copy(binding.close.bottom,
                binding.content.height + binding.useMyLocation.height + binding.content.paddingBottom)
        } else {
            val map = activity.map
            map.bounds = map.bounds.copy(binding.close.bottom,
                binding.useMyLocation.height)
        }
    }
}
