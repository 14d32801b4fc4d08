/*
 * Wraps the system ringtone picker as an ActivityResultContract. The input is the currently chosen
 * sound URI. The output tells whether the user confirmed and which URI came back. createIntent
 * sets up the picker for notification sounds with default and silent entries, and parseResult
 * turns the result code and extras into a Result.
 */
package app.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.media.RingtoneManager.ACTION_RINGTONE_PICKER
import android.media.RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI
import android.media.RingtoneManager.EXTRA_RINGTONE_EXISTING_URI
import android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI
import android.media.RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT
import android.media.RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT
import android.media.RingtoneManager.EXTRA_RINGTONE_TYPE
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens up notification sound picker.
 */
class RingtonePickerContract : ActivityResultContract<Uri?, RingtonePickerContract.Result>() {

    override fun createIntent(context: Context, input: Uri?): Intent {
        return Intent(ACTION_RINGTONE_PICKER).apply {
            // the ringtone type(s) to show in the picker
            putExtra(EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            // show items for default and silent
            putExtra(EXTRA_RINGTONE_SHOW_DEFAULT, true)
            putExtra(EXTRA_RINGTONE_SHOW_SILENT, true)
            // set default value
            putExtra(EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
            // set current value
            putExtra(EXTRA_RINGTONE_EXISTING_URI, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        // Only RESULT_OK counts as confirmed; cancelling or going back gives false.
        val confirmed = resultCode == Activity.RESULT_OK
        // The URI is null when no intent comes back or the extra is absent. Because the silent
        // entry is shown, picking silent also returns no URI.
        val uri = intent?.getParcelableExtra<Uri>(EXTRA_RINGTONE_PICKED_URI)
        return Result(confirmed, uri)
    }

    /**
     * A confirmed result with a null uri means the user chose silent.
     */
    data class Result(val confirmed: Boolean, val uri: Uri?)

}
