/*
 * Sends the host activity's back action to close the playback screen when the user picks renew
 * later; getActivity() must still be attached at that point.
 */
package app.monitor;

import app.export.ExpiredSubscriptionDialog;

/**
 * "Renew later" on the expired-subscription dialog of the playback: the playback can't be shown,
 * so the screen is left.
 */
public class ServiceExpiryAction implements ExpiredSubscriptionDialog.RenewCallback {
    public final PlaybackFragment fragment;

    public ServiceExpiryAction(PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenewLater() {
        fragment.getActivity().onBackPressed();
    }
}
