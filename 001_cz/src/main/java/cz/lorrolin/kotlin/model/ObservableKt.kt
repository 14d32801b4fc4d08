package cz.lorrolin.kotlin.model

/**
 * Executes [block] every time [Event] value is [true]
 */
fun Event<Boolean>.runWhenTrue(block: () -> Unit) = observe { if (it) block() }

/**
 * Executes [block] either when observable item is ready or immediately
 * when observable is already with ready item
 */
fun <T> Event<T>.runWhenReady(value: T, block: (T) -> Unit) =
    if (isReady()) block(value) else observe { block(it) }
