/*
 * Acts on an update-info result by starting a flow. When availability equals 3, it launches the
 * update flow with type 1 and request code 1 on the updater's activity, using the updater's
 * manager. Every other result is left alone, and a launch whose intent cannot be sent is only
 * logged.
 */
package app.update;

import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class ImmediateUpdateListener implements OnSuccessListener {

    public final InAppUpdater updater;

    public ImmediateUpdateListener(InAppUpdater updater) {
        this.updater = updater;
    }

    @Override      // OnSuccessListener
    public void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                updater.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, updater.activity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == 11) {
            // downloaded: nothing further to do here
        }
    }
}
