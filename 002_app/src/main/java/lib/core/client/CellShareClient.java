/*
 * One lazily created instance keeps a single OkHttpClient and a main-looper Handler for all
 * uploads. share serializes the request with Gson, enqueues the POST so it runs off the calling
 * thread, and posts the outcome through the Handler. Listeners therefore run on the main thread
 * whatever thread OkHttp finished on.
 */
package lib.core.client;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import cz.lorrolin.kotlin.ApiConfig;
import lib.core.model.CellShareRequest;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends shared cells to the app's server: a JSON POST to share/index.php under the API base URL
 * (the endpoint of the current share screen). The listener is told on the main thread.
 */
public class CellShareClient {

    /**
     * Result of one upload.
     */
    public interface ShareListener {
        void onShareSuccess();

        void onShareFailure(@NonNull Throwable error);
    }

    private static CellShareClient instance;

    /**
     * One client serves every call, so all uploads share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads calling at once still get the same instance.
     */
    public static synchronized CellShareClient getInstance() {
        if (instance == null) {
            instance = new CellShareClient();
        }
        return instance;
    }

    public void share(@NonNull CellShareRequest request, @NonNull ShareListener listener) {
        RequestBody body = RequestBody.create(new Gson().toJson(request), MediaType.get("application/json; charset=utf-8"));
        // The base URL is read on each call and the path is appended directly, with no separator
        // added.
        Request post = new Request.Builder().url(ApiConfig.getBaseUrl() + "share/index.php").post(body).build();
        client.newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection errors, timeouts and cancellations arrive here as IOException and are
                // passed on unchanged.
                mainHandler.post(() -> listener.onShareFailure(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The code is read and the response closed on OkHttp's thread, so the body is
                // released there and only the int reaches the main thread.
                int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    // Only 2xx counts as success; a 404, for example, becomes onShareFailure with
                    // an IOException "HTTP 404".
                    if (code >= 200 && code < 300) {
                        listener.onShareSuccess();
                    } else {
                        listener.onShareFailure(new IOException("HTTP " + code));
                    }
                });
            }
        });
    }
}
