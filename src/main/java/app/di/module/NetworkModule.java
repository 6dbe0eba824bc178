/*
 * Holds static helpers that the network providers share: resolving the base URL from a system
 * property, and logging replies that failed; it keeps no instance state.
 */
package app.di.module;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Module the HTTP clients, Retrofit instances and their parts are built from. It also holds the
 * one setting that says which server the app talks to.
 */
public class NetworkModule {

    /**
     * Java system property that sets the server's base URL, e.g.
     * -Delvadex.baseUrl=http://127.0.0.1:8080/ for the local stand-in server.
     */
    public static final String BASE_URL_PROPERTY = "elvadex.baseUrl";

    public static final String DEFAULT_BASE_URL = "https://api.fleet.example/";

    /**
     * The base URL every Retrofit instance uses: the system property when it is set, else the
     * fleet server. A missing trailing slash is added, as Retrofit requires one.
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A property made only of spaces counts as unset, so it falls back to the default instead
        // of giving Retrofit an empty base URL.
        if (url == null || url.trim().isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        url = url.trim();
        // Example: a property of " host/api " is trimmed to "host/api" and becomes "host/api/"; a
        // value already ending in "/" is returned as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Writes a line to the log for each reply that is not a success, and hands the reply on
     * unchanged.
     */
    public static Response logFailedResponse(NetworkModule module, Request request, Response response) {
        // isSuccessful means a code from 200 to 299, so a 404 on a GET writes one warning with the
        // method, the URL and 404; the body is never read, so the caller still gets it whole.
        if (!response.isSuccessful()) {
            Log.w("NetworkModule", request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
