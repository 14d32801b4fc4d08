/*
 * Observer callback that shows the share button when data exists and hides it otherwise; a null
 * value throws through !!, so emitted values must be non-null.
 */
package cz.lorrolin.kotlin.presentation.log

import android.view.View
import app.binding.LogScreenBinding

/**
 * Hides or shows share button
 */
internal class ShareVisibilityObserver(
    private val binding: LogScreenBinding,
) : (Boolean?) -> Unit {

    override fun invoke(hasData: Boolean?) {
        applyShareVisibility(hasData)
    }

    private fun applyShareVisibility(hasData: Boolean?) {
        binding.share.visibility = if (hasData!!) View.VISIBLE else View.GONE
    }

}
