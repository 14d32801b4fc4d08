/*
 * Stand-in for Retrofit 1's TypedInput (Retrofit 1 is not served): the called member only.
 * Binary data of a response body, read as a stream.
 */
package retrofit.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {

    InputStream in() throws IOException;
}
