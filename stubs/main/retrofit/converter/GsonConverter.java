/*
 * Stand-in for Retrofit 1's converter.GsonConverter (Retrofit 1 is not served): reads a UTF-8 JSON body with Gson.
 */
package retrofit.converter;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import retrofit.mime.TypedInput;

public class GsonConverter implements Converter {
    private final Gson gson;

    public GsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws Exception {
        try (Reader reader = new InputStreamReader(body.in(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        }
    }
}
