/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * AppUpdateInfo: whether an update is available (1 no, 2 yes, 3 one is in progress), its install status,
 * and which kinds of update it allows.
 */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;
    private final boolean flexibleAllowed;
    private final boolean immediateAllowed;

    AppUpdateInfo(int updateAvailability, int installStatus, boolean flexibleAllowed, boolean immediateAllowed) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.flexibleAllowed = flexibleAllowed;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return options.appUpdateType() == 0 ? flexibleAllowed : options.appUpdateType() == 1 && immediateAllowed;
    }
}
