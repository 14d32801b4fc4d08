/*
 * Stand-in for Retrofit 1's RetrofitError (Retrofit 1 is not served): a failed call, with the response when the
 * server answered (any status outside 200-299) and without it when the network or the conversion failed.
 */
package retrofit;

import retrofit.client.Response;

public class RetrofitError extends RuntimeException {
    private final Response response;

    public RetrofitError(String message, Response response, Throwable cause) {
        super(message, cause);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
