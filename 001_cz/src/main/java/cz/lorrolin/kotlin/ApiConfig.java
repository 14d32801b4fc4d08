package cz.lorrolin.kotlin;

import Y3.l;

import a3.m;

/**
 * Holds the base API url.
 */
public final class ApiConfig {

    /**
     * The only instance; the private constructor prevents any other.
     */
    @l
    public static final ApiConfig INSTANCE = new ApiConfig();

    @l
    private static final String BASE_URL = "https://app.example/api/v3/";

    private ApiConfig() {
    }

    @l
    public static final String getBaseUrl() {
        return BASE_URL;
    }

    @m
    public static void clear() {
    }
}
