/*
 * Stand-in for Retrofit 1's RestAdapter (Retrofit 1 is not served): turns an interface whose methods carry @GET, @Query
 * and @Header into HTTP calls over OkHttp. A method with a Callback as its last parameter runs on a background thread
 * and answers on the main thread; any other method runs on the caller's thread and returns the converted body (a
 * Response return or callback type gets the raw response). A status outside 200-299 is a RetrofitError.
 */
package retrofit;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.Converter;
import retrofit.http.GET;
import retrofit.http.Query;

public class RestAdapter {

    public enum LogLevel { NONE, FULL }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String endpoint;
    private final LogLevel logLevel;
    private final Converter converter;
    private final OkHttpClient client = new OkHttpClient();

    private RestAdapter(String endpoint, LogLevel logLevel, Converter converter) {
        this.endpoint = endpoint;
        this.logLevel = logLevel;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Object[] values = args == null ? new Object[0] : args;
            Type[] types = method.getGenericParameterTypes();
            int last = values.length - 1;
            if (last >= 0 && values[last] instanceof Callback) {
                Callback<Object> callback = (Callback<Object>) values[last];
                Type bodyType = ((ParameterizedType) types[last]).getActualTypeArguments()[0];
                Handler main = new Handler(Looper.getMainLooper());
                EXECUTOR.execute(() -> {
                    try {
                        Response response = execute(method, values);
                        Object body = convert(response, bodyType);
                        main.post(() -> callback.success(body, response));
                    } catch (RetrofitError error) {
                        main.post(() -> callback.failure(error));
                    }
                });
                return null;
            }
            return convert(execute(method, values), method.getGenericReturnType());
        });
    }

    private Response execute(Method method, Object[] values) {
        HttpUrl.Builder url = HttpUrl.get(endpoint.replaceAll("/+$", "") + method.getAnnotation(GET.class).value()).newBuilder();
        Request.Builder request = new Request.Builder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (values[i] == null) {
                    continue;
                }
                if (annotation instanceof Query) {
                    url.addQueryParameter(((Query) annotation).value(), String.valueOf(values[i]));
                } else if (annotation instanceof retrofit.http.Header) {
                    request.header(((retrofit.http.Header) annotation).value(), String.valueOf(values[i]));
                }
            }
        }
        HttpUrl target = url.build();
        try (okhttp3.Response raw = client.newCall(request.url(target).build()).execute()) {
            byte[] bytes = raw.body() == null ? new byte[0] : raw.body().bytes();
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < raw.headers().size(); i++) {
                headers.add(new Header(raw.headers().name(i), raw.headers().value(i)));
            }
            Response response = new Response(target.toString(), raw.code(), headers, () -> new ByteArrayInputStream(bytes));
            if (logLevel == LogLevel.FULL) {
                Log.d("Retrofit", "GET " + target + " -> " + raw.code() + " (" + bytes.length + " bytes)");
            }
            if (!raw.isSuccessful()) {
                throw new RetrofitError(raw.code() + " " + raw.message(), response, null);
            }
            return response;
        } catch (RetrofitError error) {
            throw error;
        } catch (Exception e) {
            throw new RetrofitError(e.getMessage(), null, e);
        }
    }

    private Object convert(Response response, Type type) {
        if (type == Response.class) {
            return response;
        }
        try {
            return converter.fromBody(response.getBody(), type);
        } catch (Exception e) {
            throw new RetrofitError(e.getMessage(), response, e);
        }
    }

    public static class Builder {
        private String endpoint;
        private LogLevel logLevel = LogLevel.NONE;
        private Converter converter;

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setConverter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public RestAdapter build() {
            return new RestAdapter(endpoint, logLevel, converter);
        }
    }
}
