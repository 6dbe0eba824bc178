/*
 * Confirms deletion from a dialog: it closes the dialog, shows the presenter's progress indicator
 * and asks the presenter's repository to delete the fragment's record by id, with a
 * MaintenanceDeleteCallback built on the same presenter.
 */
package app.maintenance;

import android.content.DialogInterface;

import app.maintenance.details.MaintenanceDeleteCallback;
import app.maintenance.details.MaintenancePresenter;

public class DeleteMaintenanceListener implements DialogInterface.OnClickListener {

    public final MaintenanceDetailsFragment fragment;

    public DeleteMaintenanceListener(MaintenanceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        MaintenancePresenter presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        presenter.repository.deleteById(fragment.maintenanceDetails.getMaintenanceId(),
                new MaintenanceDeleteCallback(presenter));
    }
}
