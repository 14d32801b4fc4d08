package app.cursor

import android.content.Context
import java.io.File

/**
 * Returns directory where DBs are located (creates it if it does not exist yet)
 */
fun getDbDir(context: Context): File? {
    // Null when external storage is unavailable.
    return context.getExternalFilesDir(null)?.run {
        File("$path/db").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
    }
}
