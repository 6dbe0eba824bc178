/*
 * Fetches the maintenance-task dropdown for a vehicle and selected type and reports the outcome to
 * a ResultCallback. getMaintenanceTasks builds a query map, subscribes to the proxy call and
 * returns the Disposable, which the caller uses to cancel it. Responses and errors are observed on
 * the Android main thread.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.MaintenanceTaskApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Retrofit boundary for maintenance-task dropdown data. */
public class MaintenanceTaskClient {

    /**
     * Retrofit service proxy for the maintenance-task endpoints.
     */
    public MaintenanceTaskApi maintenanceTaskApi;

    /**
     * Starts with the API proxy used for maintenance-task network calls.
     */
    public MaintenanceTaskClient(MaintenanceTaskApi maintenanceTaskApi) {
        this.maintenanceTaskApi = maintenanceTaskApi;
    }

    /**
     * Fetches selectable tasks for the supplied entity and forwards envelopes unchanged.
     */
    public Disposable getMaintenanceTasks(String vehicleIdFromMainApi,
                                          String typeSelected,
                                          ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // The vehicle id goes under "entityId" and the selected type under "entityValue", the same
        // keys the party lookup uses. A fresh map per call means no query state is shared between
        // requests.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("entityId", vehicleIdFromMainApi);
        queryMap.put("entityValue", typeSelected);
        // The request runs on the IO scheduler; observeOn is needed so both consumers run on the
        // main thread rather than the IO thread.
        return maintenanceTaskApi.getMaintenanceTaskDropDown(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
                            @Override
                            public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> response) {
                                callback.onSuccess(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                // Any error in the chain, including a failed request, goes with
                                // the callback to StringUtils.handleError and ends the
                                // subscription without a retry.
                                StringUtils.handleError(t, callback);
                            }
                        });
    }
}
