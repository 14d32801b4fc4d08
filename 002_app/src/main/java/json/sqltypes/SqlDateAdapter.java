/*
 * Reads and writes java.sql.Date values as JSON strings in the pattern "MMM d, yyyy" through
 * Gson's stream reader and writer. TYPE_FACTORY supplies a new adapter only when the requested raw
 * type is exactly java.sql.Date, and null for any other type. SimpleDateFormat keeps mutable
 * state, so every parse and format runs while holding the adapter's lock.
 */
package json.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import nm.f_2;
import nm.y_2;
import nm.z_2;

import um.a_2;

public final class SqlDateAdapter extends y_2<Date> {

    public static final z_2 TYPE_FACTORY = new z_2() {
        @Override
        public <T> y_2<T> create(f_2 gson, a_2<T> typeToken) {
            return (typeToken.getRawType() == Date.class ? (y_2<T>) new SqlDateAdapter() : null);
        }
    };

    /**
     * Built with the default locale and time zone, so month names and the resulting instant follow
     * the device settings.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        synchronized (this) {
            // parsing may change the format's time zone, so it is restored afterwards
            TimeZone originalTimeZone = dateFormat.getTimeZone();
            try {
                java.util.Date utilDate = dateFormat.parse(s);
                // The pattern has no time fields, so the result is midnight of that day in the
                // format's time zone.
                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                // The message carries the rejected text and the JSON path of the value just
                // consumed.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path "
                        + in.getPreviousPath(), e);
            } finally {
                dateFormat.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.x();
            return;
        }

        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = dateFormat.format(value);
        }
        out.U(dateFormatAsString);
    }
}
