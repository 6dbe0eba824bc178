/*
 * Confirm-button listener that deletes one driver from the list screen. It closes the dialog,
 * shows the list's progress indicator, and sends a delete request carrying the driver's id through
 * the list presenter's repository. DeleteDriverResponseCallback wraps that repository and passes
 * the outcome on to DriverDeleteCallback.
 */
package app.driver.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.AddDriverModel;

import app.api.callbacks.DeleteDriverResponseCallback;
import app.api.callbacks.DriverApiClient;
import app.driver.list.DriverDeleteCallback;
import app.driver.list.DriverListPresenter;
import outline.Outline;

import java.util.HashMap;

public class DeleteDriverClickListener implements DialogInterface.OnClickListener {

    public final UtilityDriversFragment fragment;
    public final AddDriverModel driver;

    public DeleteDriverClickListener(UtilityDriversFragment fragment,
                              AddDriverModel driver) {
        this.fragment = fragment;
        this.driver = driver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DriverListPresenter presenter = fragment.presenter;
        // The id is read at click time from the model captured when this listener was created.
        Long driverId = driver.getDriverId();
        presenter.view.showProgressIndicator();
        DriverApiClient driverRepository = presenter.repository;
        DriverDeleteCallback callback = new DriverDeleteCallback(presenter);
        HashMap map = Outline.singleEntryMap("driverId", driverId);
        driverRepository.driverUtilityApi.deleteDriver(map).enqueue(new DeleteDriverResponseCallback(driverRepository, callback));
    }

}
