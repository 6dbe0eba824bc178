/*
 * Dialog button handler that, whatever button is pressed, hands control to the hosting activity's
 * back-press handling for the fragment.
 */
package app.monitor;

import android.content.DialogInterface;

public class BackPressClickListener implements DialogInterface.OnClickListener {
    public final TrackVehicleFragment fragment;

    public BackPressClickListener(TrackVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
