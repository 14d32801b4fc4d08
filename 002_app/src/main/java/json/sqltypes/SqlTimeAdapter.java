/*
 * Reads and writes java.sql.Time values as JSON strings in the pattern "hh:mm:ss a" through Gson's
 * stream reader and writer. TYPE_FACTORY returns a new adapter only for the exact raw type
 * java.sql.Time, and null otherwise. The shared SimpleDateFormat holds mutable state, so parse and
 * format each run under the adapter's lock.
 */
package json.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nm.f_2;
import nm.y_2;
import nm.z_2;

import um.a_2;

public final class SqlTimeAdapter extends y_2<java.sql.Time> {

    public static final z_2 TYPE_FACTORY = new z_2() {
        @Override
        public <T> y_2<T> create(f_2 gson, a_2<T> typeToken) {
            return typeToken.getRawType() == java.sql.Time.class ? (y_2<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh is the hour from 1 to 12 and a is the AM/PM marker, as in 03:15:00 PM; the marker text
     * depends on the default locale.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        synchronized (this) {
            // parsing may change the format's time zone, so it is restored afterwards
            TimeZone originalTimeZone = timeFormat.getTimeZone();
            try {
                Date date = timeFormat.parse(s);
                // Only time fields are parsed, so the value falls on the epoch day in the format's
                // time zone, and only its time of day is meaningful.
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path "
                        + in.getPreviousPath(), e);
            } finally {
                timeFormat.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.x();
            return;
        }

        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = timeFormat.format(value);
        }

        out.U(timeFormatAsString);
    }
}
