/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * AppUpdateManagerFactory: makes the update manager; the one here has no Play Store to ask.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoStoreAppUpdateManager(context.getApplicationContext());
    }
}
