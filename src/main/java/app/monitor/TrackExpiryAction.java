/*
 * Sends the host activity's back action to close the live-track screen when the user picks renew
 * later; getActivity() must still be attached at that point.
 */
package app.monitor;

import app.export.ExpiredSubscriptionDialog;

/**
 * "Renew later" on the expired-subscription dialog of the live track: the location can't be shown,
 * so the screen is left.
 */
public class TrackExpiryAction implements ExpiredSubscriptionDialog.RenewCallback {
    public final TrackVehicleFragment fragment;

    public TrackExpiryAction(TrackVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenewLater() {
        fragment.getActivity().onBackPressed();
    }
}
