/*
 * Snackbar retry handler for the automated trip settings screen; after dismissing the snackbar, it
 * repeats either a page load or the initial active-status check, as chosen when it was
 * constructed.
 */
package app.talnonex.ui;

import app.export.SnackbarHelper;

public class TripSettingReloadListener implements SnackbarHelper.RetryCallback {

    public final AutomatedTripSettingFragment fragment;
    /**
     * True retries loadSettings; false retries checkActiveStatus(false), which is the same call
     * onViewCreated makes.
     */
    public final boolean loadMore;

    public TripSettingReloadListener(AutomatedTripSettingFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onRetry() {
        fragment.connectivityMonitor.dismiss();

        if(loadMore){
            fragment.presenter.loadSettings();
        }
        else {
            fragment.presenter.checkActiveStatus(false);
        }
    }
}
