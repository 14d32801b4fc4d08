/*
 * Room projection holding only the nb, mcc, mnc and technology columns of a cell, without position
 * or arfcn.
 */
package app.db

import androidx.room.ColumnInfo
import cz.lorrolin.netmonster.model.Technology

data class MantaRoot(
    @ColumnInfo(name = "nb")
    val nb: Long,
    @ColumnInfo(name = "mcc")
    val mcc: Int,
    @ColumnInfo(name = "mnc")
    val mnc: Int,
    @ColumnInfo(name = "technology")
    val technology: Technology
)
