/*
 * Lists local files and watches a database directory for changes, publishing the results as a
 * flow. getLocalDatabases emits one scan straight away, then registers a DirectoryObserver whose
 * events trigger a fresh scanDirectory, until the collector cancels. scanDirectory keeps files
 * that either have a text MIME type or have a known suffix, and orders them oldest first.
 * queryFileInfo reads one entry's metadata from a content Uri.
 */
package repo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.FileObserver
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.cursor.dbDir
import app.cursor.getLongOrNull
import app.cursor.getStringOrNull
import app.model.LocalFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.util.Comparator
import java.util.Date

class LocalFilesRepository(private val context: Context) {

    fun queryFileInfo(uri: Uri): LocalFile? {
        // The `return` inside `use` exits queryFileInfo itself, and `use` still closes the cursor
        // first. A missing display name or missing last_modified yields null, while a missing size
        // becomes 0.
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getStringOrNull(OpenableColumns.DISPLAY_NAME)
                val path = uri.toString()
                val modifiedAt = cursor.getLongOrNull("last_modified")
                val size = cursor.getLongOrNull(OpenableColumns.SIZE) ?: 0L

                return if (name != null && modifiedAt != null) {
                    LocalFile(
                        fileName = name,
                        path = path,
                        size = size,
                        modified = Date(modifiedAt)
                    )
                } else null
            } else null
        }
    }

    /**
     * If dbDir is null, nothing is ever emitted and the flow stays open until it is cancelled.
     */
    fun getLocalDatabases(): Flow<List<LocalFile>> = callbackFlow {
        val dbDir = context.dbDir
        if (dbDir != null) {
            trySend(scanDirectory(dbDir))
        }

        // Setup file observer
        val observer = dbDir?.let {
            createObserver(it) {
                trySend(scanDirectory(it))
            }.also {
                it.startWatching()
            }
        }

        // Cleanup on close
        awaitClose { observer?.stopWatching() }
    }.flowOn(Dispatchers.IO)

    /**
     * listFiles returns null for a missing or unreadable directory, which gives an empty list.
     */
    private fun scanDirectory(dir: File) = dir.listFiles()?.let { files ->
        files
            // Keep text files and files with supported extensions
            .filter {
                val mimeType = getMimeType(it)
                // For example, "a.ntm" gets no MIME type and is kept by the suffix test, while
                // "a.db" fails both tests and is dropped. Suffixes are matched without a dot.
                if (mimeType == null || !mimeType.startsWith("text")) {
                    it.name.endsWith("json") || it.name.endsWith("ntm") || it.name.endsWith("clf") || it.name.endsWith("csv")
                } else{
                    true
                }
            }
            // From oldest to newest
            .sortedWith(LastModifiedComparator())
            .map {
                LocalFile(
                    fileName = it.name,
                    path = it.absolutePath,
                    size = it.length(),
                    modified = Date(it.lastModified())
                )
            }
    } ?: listOf()

    private fun getMimeType(file: File): String? {
        // An absolute path parses to a Uri with no scheme, so files from listFiles take the
        // extension branch.
        val uri = Uri.parse(file.absolutePath)
        if (uri.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
            return context.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        }
    }

    private fun createObserver(file: File, onChange: () -> Unit): FileObserver {
        // This is deprecated in favor of File but that one has API >= 29 :-/
        return DirectoryObserver(file.path, onChange)
    }

    private class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File) = compareValues(o1.lastModified(), o2.lastModified())
    }

    /**
     * onEvent ignores the event type and path, so every delivered event in the mask triggers a
     * full rescan.
     */
    private class DirectoryObserver(path: String, val onChange: () -> Unit) : FileObserver(
        path,
        CREATE or MOVED_FROM or MOVED_TO or DELETE or MODIFY
    ) {
        override fun onEvent(event: Int, path: String?) {
            onChange()
        }
    }
}
