package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The flow as a screen shows it: a slow screen skips to the newest value, and repeats are dropped.
 */
fun <T> Flow<T>.toUiFlow(): Flow<T> = distinctUntilChanged().conflate()
