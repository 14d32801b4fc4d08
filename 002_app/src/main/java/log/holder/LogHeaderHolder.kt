package log.holder

import android.graphics.drawable.GradientDrawable
import android.text.format.DateUtils
import android.text.format.Time
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import cz.lorrolin.netmonster.R
import androidx.core.graphics.ColorUtils
import ui.binding.LogHeaderBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day header for the log list. bind() takes epoch millis and hides the header when given -1.
 */
class LogHeaderHolder(private val binding: LogHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Medium date style in the default locale, used only for dates older than the weekday range.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    init {
        // GradientDrawable defaults to top-to-bottom, so the header fades from the opaque window
        // background, through alpha 125 (about half of 255), to fully transparent.
        val background = MaterialColors.getColor(binding.root.context, R.attr.ntm_window_background, 0)
        val colors = intArrayOf(
                background,
                ColorUtils.setAlphaComponent(background, 125),
                ColorUtils.setAlphaComponent(background, 0))
        val drawable = GradientDrawable()
        drawable.colors = colors
        binding.root.background = drawable
    }

    fun bind(time: Long) {
        val ctx = itemView.context
        // The title below is still computed for -1. Only the visibility changes.
        binding.root.isVisible = time != -1L
        // Branch order matters: a date that is today or yesterday would also pass the weekday
        // check.
        binding.title.text = when {
            DateUtils.isToday(time) -> ctx.getString(R.string.log_today)
            isYesterday(time) -> ctx.getString(R.string.log_yesterday)
            // "EEEE" gives the full weekday name, e.g. "Monday".
            isWithinLastWeek(time) -> SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(time))
            else -> dateFormat.format(Date(time))
        }

    }

    /**
     * Returns `true` if a given date [date] was within last 7 days
     */
    private fun isWithinLastWeek(date: Long): Boolean {
        // Time uses the default time zone. Calendar days are compared, not elapsed millis.
        val time = Time()
        time.set(date)
        val targetDay = Time.getJulianDay(date, time.gmtoff)

        time.set(System.currentTimeMillis())
        val nowDay = Time.getJulianDay(time.toMillis(false), time.gmtoff)

        // Julian day numbers, so month and year boundaries count. E.g. now the 9th: the 3rd gives
        // 10 > 9, true; the 2nd gives 9 > 9, false.
        return targetDay + 7 > nowDay
    }

    private fun isYesterday(date: Long): Boolean {
        val time = Time()
        time.set(date)
        val targetDay = Time.getJulianDay(date, time.gmtoff)

        time.set(System.currentTimeMillis())
        val nowDay = Time.getJulianDay(time.toMillis(false), time.gmtoff)

        // Julian day numbers, so the 31st counts as yesterday on the 1st of the next month.
        return targetDay + 1 == nowDay
    }

    companion object FACTORY {

        fun create(parent: ViewGroup): LogHeaderHolder {
            return LogHeaderHolder(
                binding = LogHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
