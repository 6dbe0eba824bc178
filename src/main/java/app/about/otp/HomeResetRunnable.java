/*
 * Runnable that clears the given home activity's backPressedOnce flag when it runs.
 */
package app.about.otp;

import com.dorrimex.elvadex.home.HomeActivity;

public class HomeResetRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeResetRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
