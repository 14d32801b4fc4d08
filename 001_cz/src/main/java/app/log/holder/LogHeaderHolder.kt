package app.log.holder

import android.graphics.drawable.GradientDrawable
import android.text.format.DateUtils
import android.text.format.Time
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding
import com.google.android.material.color.MaterialColors
import cz.lorrolin.netmonster.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogHeaderHolder(
    private val binding: TitleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    init {
        // Background fades from the base color to transparent
        val baseColor = MaterialColors.getColor(itemView.context, R.attr.colorPrimary, 0)
        itemView.background = GradientDrawable().apply {
            // Alpha 125 of 255 makes the middle stop about half opaque.
            colors = intArrayOf(
                baseColor,
                ColorUtils.setAlphaComponent(baseColor, 125),
                ColorUtils.setAlphaComponent(baseColor, 0)
            )
        }
    }

    /**
     * Checks for [date] being some other day in last week
     */
    private fun isWithinLastWeek(date: Long): Boolean {
        // Compares Julian day numbers, so month and year boundaries are handled. For example, the
        // 3rd with today the 9th gives 10 > 9, which is true; with today the 10th it is false.
        val time = Time()
        time.set(date)
        val month = time.month
        val year = time.year
        val day = Time.getJulianDay(date, time.gmtoff) + 7

        time.set(System.currentTimeMillis())

        return day > Time.getJulianDay(time.toMillis(false), time.gmtoff)
    }

    /**
     * Checks for [date] being yesterday
     */
    private fun isYesterday(date: Long): Boolean {
        // Compares Julian day numbers, e.g. the 4th counts as yesterday when today is the 5th.
        val time = Time()
        time.set(date)
        val month = time.month
        val year = time.year
        val day = Time.getJulianDay(date, time.gmtoff)

        time.set(System.currentTimeMillis())

        return day + 1 == Time.getJulianDay(time.toMillis(false), time.gmtoff)
    }

    fun bind(date: Long) {
        val ctx = itemView.context
        // -1 hides the header, but a title is still computed from it below.
        binding.root.isVisible = date != -1L
        // Order matters: isWithinLastWeek also holds for today and yesterday, so those checks must
        // come first.
        binding.title.text = when {
            DateUtils.isToday(date) -> ctx.getString(R.string.today)
            isYesterday(date) -> ctx.getString(R.string.yesterday)
            // "EEEE" prints the full weekday name in the default locale.
            isWithinLastWeek(date) -> SimpleDateFormat("EEEE", Locale.getDefault()).format(Date(date))
            else -> dateFormat.format(Date(date))
        }
    }

    companion object {

        fun create(parent: ViewGroup) = LogHeaderHolder(
            TitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }
}
