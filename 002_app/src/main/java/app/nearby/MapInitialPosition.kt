/*
 * Picks a map position for a cell, falling back to saved cells caught near it in time.
 * positionAround spans defaultWindow on either side of lastCaught, and findPosition fetches that
 * span from the DAO and combines the nearest located neighbours.
 */
package app.nearby

import cell.Cell3
import cell.SavedCell
import cell.db.CellDao2
import geo.GeoPoint
import geo.Gps

class MapInitialPosition(val savedDao: CellDao2) {
	data class Request(
		val min: Long,
		val max: Long,
		val caught: Long = (max - min) / 2 + min,
		val cell: Cell3
	) {
		val range = min..max
	}

	fun positionAround(cell: SavedCell, window: Long = defaultWindow): GeoPoint? {
		return findPosition(
			Request(
				cell.lastCaught - window,
				cell.lastCaught + window,
				cell.lastCaught,
				cell
			)
		)
	}

	// Uses the cell's own site, otherwise the midpoint of the nearest located cells caught before and after it
	fun findPosition(request: Request): GeoPoint? {
		if (request.cell.cellSite != null)
			return request.cell.cellSite
		val cellsInRange = savedDao.getCellsBetween(request.range).mapNotNull { if (it.cellSite != null) it else null }

		// Cells caught exactly at request.caught fall on neither side, since both filters use
		// strict comparisons.
		val cellBeforeTime = cellsInRange
			.mapNotNull { if (it.lastCaught < request.caught) it else null }
			.minByOrNull { request.caught - it.lastCaught }
			.let { if (it != null && it.lastCaught in request.range) it else null }
			?.cellSite

		val cellAfterTime = cellsInRange.
			mapNotNull { if (it.lastCaught > request.caught) it else null }
			.minByOrNull { it.lastCaught - request.caught }
			.let { if (it != null && it.lastCaught in request.range) it else null }
			?.cellSite

		return if (cellBeforeTime != null && cellAfterTime != null) {
			// Both casts require the sites to be Gps, so any other GeoPoint type throws here.
			val before = cellBeforeTime as Gps
			val after = cellAfterTime as Gps
			// This is a plain coordinate average, so (10, 20) and (12, 24) give (11, 22).
			Gps((before.latitude + after.latitude) / 2, (before.longitude + after.longitude) / 2)
		}
		else if (cellBeforeTime == null) cellAfterTime
		else cellBeforeTime
	}

	companion object {
		const val defaultWindow: Long = 60 * 1000 * 60
	}
}
