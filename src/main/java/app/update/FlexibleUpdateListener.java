package app.update;

import android.content.IntentSender;

public class FlexibleUpdateListener implements d.h.a.f.a.h.b_2 {

    public final InAppUpdater updater;

    public FlexibleUpdateListener(InAppUpdater updater) {
        this.updater = updater;
    }

    @Override // d.h.a.f.a.h.b_2
    public void onSuccess(Object result) {
        d.h.a.f.a.a.a_2 appUpdateInfo = (d.h.a.f.a.a.a_2) result;
        // Both checks must pass before the update flow starts; request code 1 is passed to c()
        // along with the activity.
        if (appUpdateInfo.o() == 2 && appUpdateInfo.j(d.h.a.f.a.a.c_2.c(1)) != null) {
            try {
                updater.updateManager.c(appUpdateInfo, 1, updater.activity, 1);
            } catch (IntentSender.SendIntentException e) {
                // A failed intent send is only logged, so no update flow starts and nothing is
                // retried.
                e.printStackTrace();
            }
        } else
            if (appUpdateInfo.l() == 11) {
            updater.updateManager.d(updater.installListener);
        }
    }
}
