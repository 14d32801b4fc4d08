/*
 * Uploads stored cells to the sharing API as a cold Flow of UiState, emitting Loading first and
 * then a Done or Failure. Cells are read from dao by id and, when enabled, grouped by eNB so
 * mantaDao can supply known location hints per group. Everything is wrapped in one WebContent and
 * posted, and only a successful response writes the cells back to the local database.
 */
package cz.lorrolin.kotlin.repo

import api.CellDataApi
import app.manta.CellDao as MantaDao
import app.state.UiState
import app.ui.settings.AppPreferences
import cell.db.CellDao2
import cz.lorrolin.kotlin.api.model.WebContent
import cz.lorrolin.kotlin.api.model.WebCell
import cz.lorrolin.kotlin.api.model.WebHint
import cz.lorrolin.kotlin.api.model.toWebCell
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class ShareRepository(
    private val dao: CellDao2,
    private val api: CellDataApi,
    private val mantaDao: MantaDao
) {

    /**
     * Yields null both when no row matches the id and when the row has no display name.
     */
    fun findCellName(id: Long): String? {
        return dao.getById2(id)?.displayName
    }

    fun sendCells(author: String, contact: String?, comment: String?, ids: List<Long>): Flow<UiState<Unit>> = flow {
        emit(UiState.Loading(Unit))

        // The author and contact are persisted before any network work, so they are kept even if
        // the upload later fails.
        AppPreferences.setShareAuthor(author)
        AppPreferences.setShareEmail(contact)

        // Ids with no stored cell are dropped silently, and an empty result still leads to a post
        // with no cells.
        val cells = ids.mapNotNull { id ->
            dao.getById2(id)
        }

        // Hints pair cell ids with known locations from the Manta database, grouped by area
        val hints = if (AppPreferences.isMantaSharingEnabled()) {
            cells
                    .filter {
                        // Only LTE cells (eNB known from the cid) get a hint; all are still sent.
                        it.technology == Technology.LTE && it.cid != null && it.mcc != null && it.mnc != null
                    }
                    .groupBy {
                        // Shifting the cid right by 8 drops its low byte, so cids 0x1234AB and
                        // 0x1234CD with equal mcc and mnc share group key 0x1234.
                        Triple(it.cid!! shr 8, it.mcc!!, it.mnc!!)
                    }
                    .mapNotNull { (key, groupedCells) ->
                        val (enb, mcc, mnc) = key
                        // A null result is treated like no matches, which leaves the group without
                        // locations.
                        val mantaCells = mantaDao.findCellsByTechnology(enb, mcc, mnc, Technology.LTE).orEmpty()
                        val cids = groupedCells.mapNotNull {
                            it.cid
                        }
                        val locations = mantaCells.map {
                            WebHint.Location(
                                it.cell.latitude,
                                it.cell.longitude,
                                it.weightedAverage.toInt(),
                                it.averageOffset
                            )
                        }

                        // takeIf returns null when no location is known, and mapNotNull then
                        // removes that group's hint entirely.
                        WebHint(cids, cids.map { WebHint.Cell(it, WebCell.WebNetwork(mcc, mnc)) }, locations)
                            .takeIf { it.locations.isNotEmpty() }
                    }
        } else {
            emptyList()
        }

        val date = Date()
        val timestamp = System.currentTimeMillis()

        val webCells = cells.map { it.toWebCell() }
        val content = WebContent(
            cells = webCells,
            hints = hints,
            author = author,
            contact = contact,
            comment = comment,
            date = date,
            unixTimestamp = timestamp
        )
        // Any exception from posting or saving ends in the generic failure below instead of
        // failing the flow.
        try {
            val result = api.postShare(content)

            if (result.isSuccessful) {
                // Cells are stored only after the server accepted the share.
                dao.insertOrUpdate(cells)
                emit(UiState.Done(Unit))
            } else {
                // The cells are not saved here, and the message carries the status, e.g. "HTTP
                // Code = 500".
                emit(UiState.Failure.General("HTTP Code = " + result.code()))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(UiState.Failure.General("Cannot refresh data"))
        }

    }

}
