/*
 * Acts on a successful update-info lookup from Play Core. When availability equals 2 and update
 * type 1 is allowed, it starts the update flow on the updater's activity. Otherwise, when install
 * status equals 11, it unregisters the updater's shared install listener. The manager, activity
 * and listener all come from the InAppUpdater given at construction.
 */
package app.update;

import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

public class FlexibleUpdateListener implements OnSuccessListener {

    public final InAppUpdater updater;

    public FlexibleUpdateListener(InAppUpdater updater) {
        this.updater = updater;
    }

    @Override // OnSuccessListener
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Both checks must pass before the update flow starts; request code 1 is passed to startUpdateFlowForResult()
        // along with the activity.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                updater.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, updater.activity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else
            if (appUpdateInfo.installStatus() == 11) {
            updater.updateManager.unregisterListener(updater.installListener);
        }
    }
}
