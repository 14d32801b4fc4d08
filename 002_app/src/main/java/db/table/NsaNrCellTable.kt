/*
 * Declares the nsa_nr_cell table contract for ProviGen. Each @Column constant gives a column name
 * and its SQL type, and CONTENT_URI, marked with @ContentUri, is the URI that addresses this
 * table.
 */
package db.table

import android.net.Uri
import com.tjeannin.provigen.ProviGenBaseContract
import com.tjeannin.provigen.annotation.Column
import com.tjeannin.provigen.annotation.ContentUri

object NsaNrCellTable : ProviGenBaseContract {

    const val TABLE_NAME = "nsa_nr_cell"

    @Column(Column.Type.INTEGER)
    const val PARENT_CELL = "parent_cell"

    @Column(Column.Type.INTEGER)
    const val PCI = "pci"

    @Column(Column.Type.INTEGER)
    const val ARFCN = "arfcn"

    @Column(Column.Type.INTEGER)
    const val BAND = "band"

    @Column(Column.Type.REAL)
    const val LAST_CAUGHT = "last_caught"

    @ContentUri
    @JvmField
    val CONTENT_URI: Uri = Uri.parse("content://com.example.cellmonitor/$TABLE_NAME")
}
