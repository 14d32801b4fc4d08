package cz.lorrolin.kotlin.repo

import api.DatabaseApi
import app.resource.Resource
import cz.lorrolin.kotlin.api.model.WebContent
import cz.lorrolin.kotlin.api.model.WebHint
import cz.lorrolin.kotlin.api.model.toWebCell
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.manta.db.MantaDao
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class ShareRepository(
    private val dao: CellDao2,
    private val api: DatabaseApi,
    private val mantaDao: MantaDao
) {

    fun findCellName(id: Long): String? {
        return dao.getById(id)?.operatorCode
    }

    /**
     * Emits Loading, then exactly one Done or GeneralFailure. Author and contact are saved before
     * the upload, so they persist even if it fails.
     */
    fun sendCells(author: String, contact: String?, comment: String?, ids: List<Long>): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading(Unit))

        AppPreferences.setShareAuthor(author)
        AppPreferences.setShareEmail(contact)

        // Ids without a stored row are dropped silently; an empty list is still sent.
        val cells = ids.mapNotNull { id ->
            dao.getById(id)
        }

        // Hints pair cell ids with known locations from the Manta database, grouped by area
        val hints = if (AppPreferences.isMantaSharingEnabled()) {
            cells
                    .filter {
                        // Rows without areaId get no hint but are still sent as cells.
                        it.areaId != null
                    }
                    .groupBy {
                        Triple(it.areaId!!, it.sectorCode!!, it.areaCode!!)
                    }
                    .mapNotNull { (key, groupedCells) ->
                        val (mcc, mnc, tech) = key
                        val mantaCells = mantaDao.findCells(mcc, mnc, tech)
                        val cids = groupedCells.mapNotNull {
                            it.cidValue
                        }
                        val locations = mantaCells.map {
                            WebHint.Location(
                                it.latitude,
                                it.longitude,
                                it.weightedAverage.toInt(),
                                it.averageLevel
                            )
                        }

                        // A group without any Manta location produces no hint.
                        WebHint(cids, locations).takeIf { it.locations.isNotEmpty() }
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
        // Any exception becomes one generic failure; an unsuccessful response reports its HTTP
        // code instead.
        try {
            val result = api.sendContent(content)

            if (result.isSuccessful) {
                // Cells are written back only after a successful response.
                dao.insertAll(cells)
                emit(Resource.Done(Unit))
            } else {
                emit(Resource.Failure.GeneralFailure("HTTP Code = " + result.code()))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.Failure.GeneralFailure("Cannot refresh data"))
        }

    }

}
