/*
 * Sets a TextView's text size to a dimension resource times a scale ratio, in raw pixels.
 */
package app.drive

import android.util.TypedValue
import android.widget.TextView
import cz.lorrolin.netmonster.R

fun TextView.setDriveItemTextSize(scaleRatio: Float) {
    val defaultSize = context.resources.getDimensionPixelSize(R.dimen.drive_item_text_size)
    applyTextSize(defaultSize, scaleRatio)
}
fun TextView.setDriveTopBarTextSize(scaleRatio: Float) {
    val defaultSize = context.resources.getDimensionPixelSize(R.dimen.drive_top_bar_text_size)
    applyTextSize(defaultSize, scaleRatio)
}
/**
 * Pixel units bypass the user's font scaling, so 40 px at ratio 1.25 gives exactly 50 px.
 */
fun TextView.applyTextSize(size: Int, scaleRatio: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scaleRatio)
}
