/*
 * Dialog button handler that, whatever button is pressed, asks the fragment's presenter to load
 * the fence models again.
 */
package app.monitor;

import android.content.DialogInterface;

public class RefreshClickListener implements DialogInterface.OnClickListener {
    public final TrackVehicleFragment fragment;

    public RefreshClickListener(TrackVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.loadFenceModels();
    }
}
