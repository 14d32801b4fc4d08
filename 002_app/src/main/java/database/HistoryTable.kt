package database

import android.net.Uri

/**
 * The search history rows of the app's content provider.
 */
object HistoryTable {
    val contentUri: Uri = Uri.parse("content://cz.lorrolin.netmonster/history")
}
