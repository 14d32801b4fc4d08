package app.download2

import android.content.Context

/**
 * An item the database download screens list by its name.
 */
interface DisplayableItem {
    fun name(context: Context): String
}
