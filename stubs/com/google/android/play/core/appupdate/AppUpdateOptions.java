/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * AppUpdateOptions: the kind of update asked for (0 flexible, 1 immediate).
 */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {

    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public int appUpdateType() {
        return appUpdateType;
    }
}
