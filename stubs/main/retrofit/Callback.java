/*
 * Stand-in for Retrofit 1's Callback (Retrofit 1 is not served): the result of an asynchronous call, on the main thread.
 */
package retrofit;

import retrofit.client.Response;

public interface Callback<T> {
    void success(T t, Response response);

    void failure(RetrofitError error);
}
