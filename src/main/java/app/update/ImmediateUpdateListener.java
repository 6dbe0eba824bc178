package app.update;

import android.content.IntentSender;

public class ImmediateUpdateListener implements d.h.a.f.a.h.b_2 {

    public final InAppUpdater updater;

    public ImmediateUpdateListener(InAppUpdater updater) {
        this.updater = updater;
    }

    @Override      // d.h.a.f.a.h.b_2
    public void onSuccess(Object result) {
        d.h.a.f.a.a.a_2 appUpdateInfo = (d.h.a.f.a.a.a_2) result;
        // Only o() == 3 starts the flow here, with the same arguments as the flexible listener.
        if (appUpdateInfo.o() == 3) {
            try {
                updater.updateManager.c(appUpdateInfo, 1, updater.activity, 1);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is only logged and nothing is retried.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.l() == 11) {
            // downloaded: nothing further to do here
        }
    }
}
