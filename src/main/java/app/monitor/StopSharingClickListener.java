/*
 * Stops a live location sharing when a dialog button is clicked. It shows progress through the
 * presenter's view, sends the sharing id to the stop endpoint, and passes the outcome to consumers
 * that share one LocationSharingStopCallback.
 */
package app.monitor;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;

import app.api.callbacks.StopSharingResponseConsumer;
import app.api.callbacks.StopSharingFailureConsumer;
import app.api.callbacks.VehicleService;
import app.monitor.viewmodel.LocationSharingPresenter;
import app.monitor.viewmodel.LocationSharingStopCallback;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StopSharingClickListener implements DialogInterface.OnClickListener {
    public final LocationSharingFragment fragment;
    public final VehicleLocationHistoryModel model;

    public StopSharingClickListener(LocationSharingFragment fragment, VehicleLocationHistoryModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LocationSharingPresenter locationSharingPresenter = fragment.presenter;
        locationSharingPresenter.presenter.showProgressIndicator();
        VehicleService vehicleService = locationSharingPresenter.apiClient;
        long sharingId = model.getVehicleLiveLocationSharingId();
        LocationSharingStopCallback callback = new LocationSharingStopCallback(locationSharingPresenter);
        HashMap<String, Object> params = new HashMap<>();
        // The sharing id is sent under the key entityId.
        params.put("entityId", sharingId);
        Disposable disposable = vehicleService.api.stopVehicleLocationSharing(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StopSharingResponseConsumer(vehicleService, callback), new StopSharingFailureConsumer(vehicleService, callback));
        // Adding the disposable to the presenter's disposables ties the request to the presenter,
        // so it can be cleared along with the others.
        locationSharingPresenter.disposables.add(disposable);
    }
}
