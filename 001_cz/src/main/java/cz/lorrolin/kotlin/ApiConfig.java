package cz.lorrolin.kotlin;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the base API url.
 */
public final class ApiConfig {

    /**
     * The only instance; the private constructor prevents any other.
     */
    @NotNull
    public static final ApiConfig INSTANCE = new ApiConfig();

    @NotNull
    private static final String BASE_URL = "https://app.example/api/v3/";

    private ApiConfig() {
    }

    /**
     * The system property api.url, when set, points the app at another server (the start command sets it to the
     * server stand-in on this machine).
     */
    @NotNull
    public static final String getBaseUrl() {
        return System.getProperty("api.url", BASE_URL);
    }

    public static void clear() {
    }
}
