/*
 * Formats dates and times in the device's default locale and compares two epoch-millisecond
 * instants by calendar day. Each formatter asks Android's best-pattern lookup to reorder and
 * localize a fixed skeleton, and builds a fresh SimpleDateFormat on every call, so the formatters
 * share no state.
 */
package app.cursor

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.formatDateTime(): String = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MM. HH:mm"),
    Locale.getDefault()
).format(this)

fun OffsetDateTime.formatOffsetDateTime(): String = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MM. yyyy HH:mm"),
    Locale.getDefault()
).format(Date(toInstant().toEpochMilli()))

fun Date.formatDateMonth(): String = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MMMM. HH:mm"),
    Locale.getDefault()
).format(this)

fun Date.formatTime() = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm"),
    Locale.getDefault()
).format(this)

/**
 * Compares year, month and day of month in the default time zone, so two instants a minute apart
 * across local midnight count as different days.
 */
fun isSameDay(l1: Long, l2: Long): Boolean {
    val c1 = Calendar.getInstance().apply { timeInMillis = l1 }
    val c2 = Calendar.getInstance().apply { timeInMillis = l2 }
    return c1[Calendar.YEAR] == c2[Calendar.YEAR] &&
            c1[Calendar.MONTH] == c2[Calendar.MONTH] &&
            c1[Calendar.DAY_OF_MONTH] == c2[Calendar.DAY_OF_MONTH]
}
