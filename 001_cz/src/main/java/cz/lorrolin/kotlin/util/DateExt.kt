package cz.lorrolin.kotlin.util

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The skeleton's field order and separators are only hints, and getBestDateTimePattern rearranges
 * them for the locale. A new formatter is built on each call because SimpleDateFormat is not
 * thread-safe.
 */
fun Date.formatDateTime() = SimpleDateFormat(
    // month date and day time
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MM. HH:mm"),
    Locale.getDefault()
).format(this)

/**
 * Formats date with year and time using locale's best pattern
 */
fun OffsetDateTime.formatOffsetDateTime() = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MM. yyyy HH:mm"),
    Locale.getDefault()
).format(Date(toInstant().toEpochMilli()))

fun Date.formatDateTimeLong() = SimpleDateFormat(
    // month date and day time
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd. MMMM. HH:mm"),
    Locale.getDefault()
).format(this)

/**
 * Formats date to 14:05
 */
fun Date.formatTime() = SimpleDateFormat(
    DateFormat.getBestDateTimePattern(Locale.getDefault(), "HH:mm"),
    Locale.getDefault()
).format(this)


/**
 * Compares two timestamps and determines whether they belong to the same date
 */
fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
    // Both calendars use the device's default time zone. Two timestamps can fall on the same day
    // in one zone and on different days in another.
    val date1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
    val date2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }

    return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
            date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) &&
            date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH)
}
