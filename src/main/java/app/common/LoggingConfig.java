/*
 * Pins the OkHttp logging interceptor level to NONE, so HTTP traffic isn't logged.
 */
package app.common;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingConfig {
    public static final HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
}
