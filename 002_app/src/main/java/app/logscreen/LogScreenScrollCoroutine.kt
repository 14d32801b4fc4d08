/*
 * Jumps the list back to its first item without animation and suspends until the jump is done.
 */
package app.logscreen

import androidx.compose.foundation.lazy.LazyListState

suspend fun LogScreenScrollCoroutine(listState: LazyListState) {
    listState.scrollToItem(0)
}
