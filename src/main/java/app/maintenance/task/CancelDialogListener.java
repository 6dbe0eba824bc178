/*
 * Dialog button handler that only dismisses its dialog; the constructor's fragment argument is not
 * stored.
 */
package app.maintenance.task;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(ViewMaintenanceTasksFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
