package app.model

fun StateHolder<Boolean>.onEnabled(block: () -> Unit) {
    // Runs the block on every delivered true value, not just the first.
    addListener { enabled ->
        if (enabled) {
            block.invoke()
        }
    }
}

fun <T> StateHolder<T>.deliverOrQueue(value: T, block: (T) -> Unit) {
    if (ready) {
        block.invoke(value)
    } else {
        // Not ready yet, the block receives the value delivered to the listener later
        addListener { block.invoke(it) }
    }
}
