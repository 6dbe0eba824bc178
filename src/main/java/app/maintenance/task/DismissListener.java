/*
 * Dialog button handler that dismisses its dialog and nothing else; the fragment argument goes
 * unstored.
 */
package app.maintenance.task;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(ViewMaintenanceTasksFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
