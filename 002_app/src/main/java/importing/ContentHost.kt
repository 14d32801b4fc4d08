package importing

import app.model.LocalFile
import export.model.ImportRequest

/**
 * Content of the import screen that knows the file picked for import.
 */
interface ContentHost {
    /**
     * The picked file, null while none is picked.
     */
    fun getStateHolder(): LocalFile?

    /**
     * Request importing the picked file, null while none is picked.
     */
    fun createState(rewrite: Boolean, clear: Boolean): ImportRequest?
}
