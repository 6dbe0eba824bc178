/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * AppUpdateManager: asks the Play Store about updates of this app and starts their flows.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {

    /** The update info of this app; fails when the Play Store can't be asked. */
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Starts the update flow of {@code info}; false when it can't be started. */
    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);
}
