package notch

import android.content.Context
import android.graphics.Rect
import ui.binding.ActivityDriveBinding

/**
 * Gives various solutions for notched devices.
 */
abstract class NotchHandler {

	/**
	 * Notches have different layouts based on orientation
	 */
	fun apply(
		binding: ActivityDriveBinding,
		notch: Rect,
		context: Context
	) {
		// Subclasses decide which views move and by how much; this only forwards the call
		// unchanged.
		applyToViews(binding, notch, context)
	}

	/**
	 * @param binding Layout whose views are being modified
	 * @param notch Size of the notch
	 * @param context Context used to read resources and display metrics
	 */
	abstract fun applyToViews(binding: ActivityDriveBinding, notch: Rect, context: Context)
}
