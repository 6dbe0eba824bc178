/*
 * Dialog button handler that closes the dialog, then asks the list fragment's presenter to delete
 * the captured task with the flag true; the presenter must already exist.
 */
package app.maintenance.task;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.MaintenanceTaskModel;

public class ConfirmTaskClickListener implements DialogInterface.OnClickListener {

    public final ViewMaintenanceTasksFragment fragment;
    public final MaintenanceTaskModel task;

    public ConfirmTaskClickListener(ViewMaintenanceTasksFragment fragment, MaintenanceTaskModel task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.presenter.deleteMaintenanceTask(task, true);
    }
}
