/*
 * Holds the state that both update listeners share: the host activity, an AppUpdateManager that
 * callers assign, and one install-state listener. On status 4 the listener calls completeUpdate,
 * which unregisters that same listener, so it stops receiving events. Both skip the manager while
 * it is null.
 */
package app.update;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import com.google.android.play.core.install.InstallState;

public class InAppUpdater {

    public Activity activity;
    public AppUpdateManager updateManager;
    public InstallStateUpdatedListener installListener;

    public InAppUpdater(AppCompatActivity activity) {
        // The listener reads updateManager when an event arrives, not when it is built.
        installListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                InstallState installState = state;
                if (installState.installStatus() == 11) {
                    // downloaded: nothing further to do here
                } else if (installState.installStatus() == 4 && updateManager != null) {
                    completeUpdate();
                }
            }
        };
        this.activity = activity;
    }

    /**
     * Passes the shared installListener to updateManager.unregisterListener(); when no manager is set this does
     * nothing.
     */
    public void completeUpdate() {
        if (updateManager != null)
            updateManager.unregisterListener(installListener);
    }
}
