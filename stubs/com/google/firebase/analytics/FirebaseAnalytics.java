/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics. The real package is served, but it
 * needs an initialised FirebaseApp and sends to Google's servers, an outside service this machine
 * can't reach. This keeps the screen last reported and sends nothing. Own code, only the members the
 * app calls.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // A null screenName falls back to the activity's class name, unlike Firebase, which clears
        // the screen name; screenClassOverride is ignored.
        currentScreen = screenName != null ? screenName : activity.getClass().getSimpleName();
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
