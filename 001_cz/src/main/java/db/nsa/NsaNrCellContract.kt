/*
 * Describes the nsa_nr_cell table for the content provider: its content URI and one column name
 * constant per field, each annotated with its SQL column type.
 */
package db.nsa

import android.net.Uri
import com.tjeannin.provigen.b_2
import schema.ColumnType
import schema.ProviderUri

object NsaNrCellContract : b_2 {

    @ProviderUri
    @JvmField
    val CONTENT_URI: Uri = Uri.parse("content://com.example.netmonster/nsa_nr_cell")

    @ColumnType("INTEGER")
    const val PARENT_CELL = "parent_cell"
    @ColumnType("INTEGER")
    const val PCI = "pci"
    @ColumnType("INTEGER")
    const val ARFCN = "arfcn"
    @ColumnType("INTEGER")
    const val BAND = "band"
    @ColumnType("REAL")
    const val LAST_CAUGHT = "last_caught"

}
