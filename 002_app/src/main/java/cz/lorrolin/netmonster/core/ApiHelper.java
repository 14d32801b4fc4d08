package cz.lorrolin.netmonster.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Locale;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Wrapper class to serve instances of linked API or
 * utils which work with APIs ({@link #getLanguage()}).
 */
public class ApiHelper {

    /**
     * @return Instance of cell info API
     */
    public static Api getApi() {
        // Each call builds a fresh RestAdapter and proxy; nothing is cached between calls. FULL
        // logging writes request and response bodies to the log.
        return new RestAdapter.Builder()
                .setEndpoint("https://cells.example/api/v1")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(getGson()))
                .build()
                .create(Api.class);
    }

    /**
     * @return Instance of GSM toolbox API
     */
    public static Api getGsmWebApi() {
        // Same Api interface, log level and converter as getApi; only the endpoint differs.
        return new RestAdapter.Builder()
                .setEndpoint("http://gsmweb.cz/")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(getGson()))
                .build()
                .create(Api.class);
    }

    /**
     * @return Instance of Google Geolocation API
     */
    public static Api getGeolocationApi() {
        return new RestAdapter.Builder()
                .setEndpoint("https://www.googleapis.com/geolocation/v1/")
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setConverter(new GsonConverter(getGson()))
                .build()
                .create(Api.class);
    }


    /**
     * @return Gson
     */
    private static Gson getGson() {
        // JSON dates are read and written with this single pattern; a date in any other format
        // makes Gson deserialization fail.
        return new GsonBuilder()
                .setDateFormat("dd. MM. yyyy HH:mm")
                .create();
    }

    /**
     * Converts default locale to language supported by API
     *
     * @return Supported language
     */
    public static String getLanguage() {
        // "cz" is accepted alongside "cs"; every language not listed falls back to "EN".
        switch (Locale.getDefault().getLanguage().toLowerCase()) {
            case "cs":
            case "cz":
                return "CZ";
            case "sk":
                return "SK";
            case "fr":
                return "FR";
            default:
                return "EN";
        }
    }


}
