/*
 * Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK,
 * com.google.android.libraries.places:places): not served by the registry. Places is an outside service
 * (Google's place search); the app only initialises it with its API key, which this keeps for the clients
 * a later call would make. Own code, only the members the app calls.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static Context applicationContext;
    private static String apiKey;

    private Places() {
    }

    /** Sets up Places for the app with {@code key}; the key must not be empty. */
    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        applicationContext = context.getApplicationContext();
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
