/*
 * Handles java.sql.Timestamp by delegating to the java.util.Date adapter that TYPE_FACTORY obtains
 * through gson.t, so timestamps use whatever format that adapter uses. The factory returns null
 * for any raw type other than Timestamp.
 */
package json.sqltypes;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import nm.f_2;
import nm.y_2;
import nm.z_2;

import um.a_2;

public class SqlTimestampAdapter extends y_2<Timestamp> {
    public static final z_2 TYPE_FACTORY = new z_2() {
        @Override
        public <T> y_2<T> create(f_2 gson, a_2<T> typeToken) {
            if (typeToken.getRawType() != java.sql.Timestamp.class) {
                return null;
            }
            y_2<Date> dateTypeAdapter = gson.t(java.util.Date.class);
            return (y_2<T>)new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    public final y_2<Date> dateAdapter;

    public SqlTimestampAdapter(y_2<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = this.dateAdapter.read(in);
        // A null Date stays null; otherwise only its millisecond value is carried into the new
        // Timestamp.
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so this cast is a widening reference step and passes null
        // through unchanged.
        this.dateAdapter.write(out, (Date)value);
    }
}
