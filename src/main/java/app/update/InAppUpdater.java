package app.update;

import android.app.Activity;

import b.b.c.l_2;

import com.google.android.play.core.install.InstallState;

/**
 * Wraps an update manager and one install-state listener; updateManager starts null and is
 * assigned elsewhere, so every use checks or relies on it being set.
 */
public class InAppUpdater {

    public Activity activity;
    public d.h.a.f.a.a.b_2 updateManager;
    public d.h.a.f.a.d.a_2 installListener;

    public InAppUpdater(l_2 activity) {
        // The listener reads state code c(); 11 is left alone, while 4 calls completeUpdate(), but
        // only once a manager is set.
        installListener = new d.h.a.f.a.d.a_2() {
            @Override
            public void a(Object state) {
                InstallState installState = (InstallState) state;
                if (installState.c() == 11) {
                    // downloaded: nothing further to do here
                } else if (installState.c() == 4 && updateManager != null) {
                    completeUpdate();
                }
            }
        };
        this.activity = activity;
    }

    /**
     * Passes the shared installListener to updateManager.d(); when no manager is set this does
     * nothing.
     */
    public void completeUpdate() {
        if (updateManager != null)
            updateManager.d(installListener);
    }
}
