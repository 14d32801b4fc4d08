/*
 * Opens the system ringtone picker for notification sounds and reports what the user chose.
 * createIntent preselects the current Uri and offers the default and silent entries. parseResult
 * marks the result confirmed only for RESULT_OK and reads the picked Uri from the returned intent.
 */
package cz.lorrolin.netmonster.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Contract to work with ActivityResultContract to pick ringtones.
 */
class RingtonePickerContract : ActivityResultContract<Uri?, RingtonePickerContract.Result>() {

    override fun createIntent(context: Context, current: Uri?) =
            Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
                putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current)
            }

    override fun parseResult(resultCode: Int, data: Intent?) = Result(
            resultCode == Activity.RESULT_OK,
            data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
    )

    /**
     * The uri is null when no data came back, and also when silent was picked.
     */
    data class Result(
            val confirmed: Boolean,
            val uri: Uri?
    )
}
