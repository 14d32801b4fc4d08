package cz.lorrolin.kotlin.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts dates to and from the "dd. MM. yyyy HH:mm" format
 */
class DateAdapter {

    private val dateFormat: DateFormat = SimpleDateFormat("dd. MM. yyyy HH:mm", Locale.getDefault())

    @ToJson
    fun dateToJson(d: Date): String {
        // SimpleDateFormat is not thread-safe
        synchronized(this) { return dateFormat.format(d) }
    }

    @FromJson
    fun dateToJson(date: String?): Date? {
        // Null input gives null, and text not matching the pattern makes parse throw
        // ParseException. This shares the lock used for formatting.
        synchronized(this) { return date?.let { dateFormat.parse(it) } }
    }
}
