package app.maintenance;

import android.content.DialogInterface;

import app.maintenance.details.DeleteMaintenanceCallback;
import app.maintenance.details.MaintenanceListPresenter;

import com.dorrimex.elvadex.models.MaintenanceListModel;

/**
 * Confirm handler for the delete dialog. It holds the list fragment and the row's model until the
 * button is tapped.
 */
public class MaintenanceDeleteListener implements DialogInterface.OnClickListener {
    public final MaintenanceListFragment presenter;
    public final MaintenanceListModel model;

    public MaintenanceDeleteListener(MaintenanceListFragment presenter, MaintenanceListModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first and showProgressIndicator() is called on the list view before the request is
        // sent. The result arrives through DeleteMaintenanceCallback, which gets the presenter and
        // the model.
        dialog.dismiss();
        MaintenanceListPresenter listPresenter = presenter.presenter;
        listPresenter.view.showProgressIndicator();
        listPresenter.repository.deleteById(model.getMaintenanceId(), new DeleteMaintenanceCallback(listPresenter, model));
    }
}
