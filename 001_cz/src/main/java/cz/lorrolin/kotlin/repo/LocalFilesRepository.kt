/*
 * Builds LocalFile records either from a content URI through the ContentResolver or by listing the
 * database directory on disk. getLocalDatabases emits one scan straight away. It then rescans
 * whenever the DirectoryObserver reports a create, delete, modify or move in that directory, and
 * it stops the observer when collection is cancelled. scanFiles keeps files whose MIME type
 * contains "text" or whose name ends in json, ntm, clf or csv.
 */
package cz.lorrolin.kotlin.repo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.FileObserver
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import cz.lorrolin.kotlin.model.LocalFile
import cz.lorrolin.kotlin.util.getDbDir
import cz.lorrolin.kotlin.util.getLongOrNull
import cz.lorrolin.kotlin.util.getStringOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.util.Date

class LocalFilesRepository(private val context: Context) {

    fun queryFileInfo(uri: Uri): LocalFile? {
        // Only the first cursor row is read, and a null cursor or an empty one yields null.
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null;

            val displayName = cursor.getStringOrNull(OpenableColumns.DISPLAY_NAME)
            val path = uri.toString()
            val lastModified = cursor.getLongOrNull("last_modified") // non-existing in OpenableColumns
            val size = cursor.getLongOrNull(OpenableColumns.SIZE) ?: 0L

            // A row that lacks a display name or a last_modified value yields null, whereas a
            // missing size only becomes 0.
            if (displayName != null && lastModified != null) {
                LocalFile(displayName, path, size, Date(lastModified))
            } else {
                null
            }
        }
    }

    /**
     * Flow that emits [List] of [LocalFile] at [Dispatchers.IO]. Items in the
     * list are sorted by last modification time, oldest first. Flow is automatically
     * observing for file changes.
     *
     *  You're able to collect this Flow in Main thread safely.
     */
    fun getLocalDatabases(): Flow<List<LocalFile>> = channelFlow {
        val dir = context.getDbDir()
        // When getDbDir returns null, nothing is emitted and no observer is made, so the flow just
        // waits until it is cancelled.
        if (dir != null) {
            trySend(scanFiles(dir))
        }

        val observer = dir?.createObserver {
            // Every observer event rescans the whole directory and sends the full sorted list
            // again.
            trySend(scanFiles(dir))
        }
        observer?.startWatching()
        // awaitClose keeps the producer open for observer callbacks and stops watching once the
        // collector cancels.
        awaitClose { observer?.stopWatching() }
    }.flowOn(Dispatchers.IO)

    /**
     * listFiles returns null for a path that is not a readable directory, which gives an empty
     * list.
     */
    private fun scanFiles(file: File): List<LocalFile> = file
        .listFiles()
        ?.filter {
            val mime = getMimeType(it)
            if (mime?.contains("text") == true) {
                true
            } else {
                // The check is a case-sensitive suffix match without a dot, so both "a.csv" and
                // "acsv" pass.
                it.name.endsWith("json") || it.name.endsWith("ntm") ||
                        it.name.endsWith("clf") || it.name.endsWith("csv")
            }
        }
        ?.sortedBy { it.lastModified() }
        ?.map {
            LocalFile(
                name = it.name,
                path = it.absolutePath,
                size = it.length(),
                lastModified = Date(it.lastModified())
            )
        }
        ?: emptyList()

    /**
     * Returns mime type of file
     */
    private fun getMimeType(file: File): String? {
        val uri = Uri.parse(file.absolutePath)
        return if (uri.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
            context.contentResolver.getType(uri)
        } else {
            val ending = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // getFileExtensionFromUrl keeps the letter case, so for "notes.TXT" it gives "TXT",
            // which is lowered to "txt" before the lookup.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ending.toLowerCase())
        }
    }

    private fun File.createObserver(onEvent: () -> Unit) = DirectoryObserver(path = path, action = onEvent)

    /**
     * The event kind and the affected name are ignored, and any of the five watched events runs
     * the same action.
     */
    private class DirectoryObserver(path: String, private val action: () -> Unit)
        : FileObserver(path, MODIFY or MOVED_FROM or MOVED_TO or CREATE or DELETE) {

        override fun onEvent(event: Int, path: String?) {
            action()
        }
    }
}
