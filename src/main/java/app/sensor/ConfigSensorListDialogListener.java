/*
 * Handles the OK button of the error dialog that ConfigSelbeViaCallback shows: it closes the
 * dialog, then leaves the sensor list screen whose load failed.
 */
package app.sensor;

import android.content.DialogInterface;

public class ConfigSensorListDialogListener implements DialogInterface.OnClickListener {
    public final ConfigSensorListFragment fragment;

    public ConfigSensorListDialogListener(ConfigSensorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().onBackPressed();
    }
}
