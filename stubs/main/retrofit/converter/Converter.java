/*
 * Stand-in for Retrofit 1's converter.Converter (Retrofit 1 is not served): turns a response body into an object.
 */
package retrofit.converter;

import java.lang.reflect.Type;

import retrofit.mime.TypedInput;

public interface Converter {
    Object fromBody(TypedInput body, Type type) throws Exception;
}
