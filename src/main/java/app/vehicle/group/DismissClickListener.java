/*
 * Closes the dialog it is attached to, whichever button was pressed, and does nothing else.
 */
package app.vehicle.group;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(VehicleGroupListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
