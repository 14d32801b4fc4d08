package export.model

import android.content.Context
import android.os.Parcelable
import java.io.InputStream

/**
 * Cells to import into the database: where they come from and how the import treats them.
 */
abstract class ImportRequest : Parcelable {
    abstract val id: Int
    abstract val name: String
    abstract val clearBeforeImport: Boolean
    abstract val rewrite: Boolean
    abstract val deleteFileAfter: Boolean

    /**
     * Null when the source can't be read.
     */
    abstract fun openInputStream(context: Context): InputStream?

    /**
     * Removes the source once it has been imported.
     */
    abstract fun delete(context: Context)
}
