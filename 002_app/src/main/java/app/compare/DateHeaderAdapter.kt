package app.compare

import android.view.ViewGroup
import app.header.HeaderAdapter
import java.util.Calendar
import log.holder.LogHeaderHolder

/**
 * [HeaderAdapter] for [LogAdapter] that inserts a list header with date in between [LogItemModel]s
 */
class DateHeaderAdapter(
    private val log: LogAdapter
) : HeaderAdapter<LogHeaderHolder> {

    override fun getHeaderId(position: Int): Long {
        val date = getDateMillis(position)

        // Calendar.getInstance uses the device's default time zone, so headers split on local day
        // boundaries.
        return Calendar.getInstance().run {
            timeInMillis = date

            // Year, month and day combined into one number that is unique per day
            get(Calendar.YEAR) * 10000L + get(Calendar.MONTH) * 100 + get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * With no current model, or a position past the known dates, -1 is used, so all such positions
     * share one header id.
     */
    private fun getDateMillis(position: Int) = log.currentModel?.dateInfo?.dates?.getOrNull(position) ?: -1L

    override fun createViewHolder(parent: ViewGroup): LogHeaderHolder {
        return LogHeaderHolder.FACTORY.create(parent)
    }

    override fun bindViewHolder(viewholder: LogHeaderHolder, position: Int) {
        viewholder.bind(getDateMillis(position))
    }
}
