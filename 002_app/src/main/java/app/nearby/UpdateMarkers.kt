/*
 * Turns the list of shown items and their markers into the wanted list by emitting Added and
 * Removed changes in walk order. Removed keeps the existing marker, which may be null, so the
 * caller can take it off the map.
 */
package app.nearby

import app.maps.model.Marker
import app.nearby.MapMarkers.Item
import app.nearby.UpdateMarkers.Change.Added
import app.nearby.UpdateMarkers.Change.Removed

class UpdateMarkers {
	sealed class Change {
		class Added(val what: Item) : Change()
		class Removed(val what: Item, val marker: Marker?) : Change()
	}

	// Compares shown items with wanted ones in order and lists what to add and remove
	fun diff(old: List<Pair<Item, Marker?>>, new: List<Item>): List<Change> {
		if (new.isEmpty())
			return old.map { Removed(it.first, it.second) }
		if (old.isEmpty())
			return new.map { Added(it) }

		val changes = mutableListOf<Change>()
		var oldI = 0
		var newI = 0

		while (oldI < old.size || newI < new.size) {
			if (oldI >= old.size) {
				while (newI < new.size) {
					changes += Added(new[newI])
					newI++
				}
			} else if (newI >= new.size) {
				while (oldI < old.size) {
					changes += Removed(old[oldI].first, old[oldI].second)
					oldI++
				}
			} else if (old[oldI].first == new[newI]) {
				oldI++
				newI++
			} else if (newI + 1 < new.size && old[oldI].first == new[newI + 1]) {
				changes += Added(new[newI])
				newI++
			} else {
				changes += Removed(old[oldI].first, old[oldI].second)
				oldI++
			}
		}

		return changes
	}
}
