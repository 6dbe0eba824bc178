/*
 * Dialog button handler that closes the dialog, then asks the list fragment's presenter to delete
 * the captured task with the flag false; it differs from ConfirmTaskClickListener only in that
 * flag.
 */
package app.maintenance.task;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.MaintenanceTaskModel;

public class DeleteTaskClickListener implements DialogInterface.OnClickListener {

    public final ViewMaintenanceTasksFragment fragment;
    public final MaintenanceTaskModel task;

    public DeleteTaskClickListener(ViewMaintenanceTasksFragment viewMaintenanceTasksFragment, MaintenanceTaskModel task) {
        this.fragment = viewMaintenanceTasksFragment;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.presenter.deleteMaintenanceTask(task, false);
    }
}
