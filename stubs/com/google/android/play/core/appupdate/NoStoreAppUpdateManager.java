/*
 * Stand-in for Play Core in-app updates (com.google.android.play:core): not served by the registry. Updates
 * come from the Play Store app, which this device (Robolectric) does not have: asking for update info fails
 * as it does on a device without the Play Store, so no update flow starts. Own code, only the members the
 * app calls.
 * NoStoreAppUpdateManager: the update manager of a device without the Play Store: update info can't be
 * had and no flow starts; install listeners are kept, and never told anything since nothing installs.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.PlayStoreTasks;
import com.google.android.play.core.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

final class NoStoreAppUpdateManager implements AppUpdateManager {

    private final Context context;
    private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

    NoStoreAppUpdateManager(Context context) {
        this.context = context;
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Fails with an IllegalStateException, where Play Core fails with an InstallException that
        // carries an error code.
        return PlayStoreTasks.failed(new IllegalStateException(
                "The Play Store app is not installed, so " + context.getPackageName() + " can't be checked for updates"));
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    @Override
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
