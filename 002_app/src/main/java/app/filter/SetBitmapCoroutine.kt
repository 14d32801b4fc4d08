package app.filter

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

import ui.binding.LogOperatorsHolderBinding

/**
 * Shows the loaded bitmap in the holder's image view
 */
class SetBitmapCoroutine(
    private val binding: LogOperatorsHolderBinding,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the bitmap is only set on the pin view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        binding.pin.setImageBitmap(bitmap)
    }
}
