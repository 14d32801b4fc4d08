package history

/**
 * Clearing of the search history; its host gets the choice through [ResultListener].
 */
class ClearHistoryDialog {

    interface ResultListener {
        fun onClearHistory(type: Int)

        fun onResult(result: Int)
    }
}
