/*
 * Stand-in for Retrofit 1's client.Response (Retrofit 1 is not served): status, headers and body of an HTTP response.
 */
package retrofit.client;

import java.util.List;

import retrofit.mime.TypedInput;

public final class Response {
    private final String url;
    private final int status;
    private final List<Header> headers;
    private final TypedInput body;

    public Response(String url, int status, List<Header> headers, TypedInput body) {
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public TypedInput getBody() {
        return body;
    }
}
