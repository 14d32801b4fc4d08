package cz.lorrolin.kotlin.presentation.edit.usecase

import com.google.android.gms.maps.model.t
import cz.lorrolin.kotlin.presentation.edit.usecase.FindNearbyCells.SuggestionItem

/**
 * Walks the old and new lists in order and reports what differs. Matching items produce no change.
 */
class UpdateMarkers {

    /**
     * Finds all changes that fall into sequence. Optimistically we try to update
     * 1 old marker with 1 new one.
     */
    fun diff(
            old: List<Pair<SuggestionItem, t?>>,
            new: List<SuggestionItem>
    ): List<Change> {
        // There is no removal change: with no new items, every old entry is reported as Updated
        // with its marker.
        if (new.isEmpty()) {
            // No new items -> update all old ones
            return old.map { Change.Updated(it.first, it.second) }
        } else if (old.isEmpty()) {
            // Insert all
            return new.map { Change.Inserted(it) }
        } else {
            val changes = mutableListOf<Change>()

            // We're gonna iterate & update markers the best way
            var oldIndex = 0
            var newIndex = 0

            // A one-step lookahead finds a single inserted item. Old [A,B] and new [X,A,B] give
            // only Inserted(X). Old [A,B] and new [C] give Updated A, Updated B, then Inserted C.
            while (oldIndex < old.size || newIndex < new.size) {
                if (oldIndex >= old.size) {
                    // Insert the rest
                    while (newIndex < new.size) changes.add(Change.Inserted(new[newIndex++]))
                } else if (newIndex >= new.size) {
                    while (oldIndex < old.size) {
                        changes.add(Change.Updated(old[oldIndex].first, old[oldIndex].second))
                        oldIndex++
                    }
                } else {
                    // Matching uses SuggestionItem equality, not identity.
                    if (old[oldIndex].first == new[newIndex]) {
                        // Remained unchanged -> do nothing
                        oldIndex++
                        newIndex++
                    } else if (
                            newIndex < new.size - 1 &&
                            old[oldIndex].first == new[newIndex + 1]) {
                        // We have found a new item that fits in
                        changes.add(Change.Inserted(new[newIndex]))
                        newIndex++
                    } else {
                        // Change item, it had different key
                        changes.add(Change.Updated(old[oldIndex].first, old[oldIndex].second))
                        oldIndex++
                    }
                }
            }

            return changes
        }
    }

    /**
     * A change in data set that has to be projected in maps
     */
    sealed class Change {

        /**
         * An old item [what] together with its [marker]
         */
        class Updated(val what: SuggestionItem, val marker: t?) : Change()

        /**
         * A new element appeared in list
         */
        class Inserted(val what: SuggestionItem) : Change()

    }

}
