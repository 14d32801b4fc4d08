package cz.lorrolin.kotlin.presentation.log.adapter

import android.view.ViewGroup
import app.log.holder.LogHeaderHolder
import java.util.Calendar

class DateHeaderProvider(
    /**
     * Reference for adapter.
     */
    private val log: LogAdapter
) : N2.a<LogHeaderHolder> {

    /**
     * Gets a date of item at given position.
     *
     * @param pos Position of item in [LogAdapter].
     * @return Date in milliseconds or -1 if not found.
     */
    private fun findDateAt(pos: Int): Long {
        // Returns -1 when there is no caught cell, no detail info, or no date at pos.
        return log.caughtCell
            ?.detailInfo
            ?.dates
            ?.getOrNull(pos)
            ?: -1L
    }

    /**
     * Builds year*10000 + zero-based month*100 + day, so month index 11 and day 31 add 1131. Rows
     * on the same day share a key. A -1 date still yields a key.
     */
    override fun c(pos: Int): Long {
        val date = findDateAt(pos)
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        val year = cal.get(Calendar.YEAR) * 10000L
        val month = cal.get(Calendar.MONTH) * 100
        val day = cal.get(Calendar.DAY_OF_MONTH)
        return year + month + day
    }

    override fun b(viewholder: LogHeaderHolder, pos: Int) {
        viewholder.bind(findDateAt(pos))
    }

    override fun a(parent: ViewGroup): LogHeaderHolder {
        return LogHeaderHolder.create(parent)
    }
}
