/*
 * Fetches the maintenance-party dropdown for one entity and hands the outcome to a ResultCallback.
 * getMaintenanceParties packs its two arguments into a query map, starts an RxJava chain on the
 * service proxy and returns the Disposable. The caller keeps that Disposable to cancel the
 * request. Both success and failure arrive on the Android main thread.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.MaintenancePartyApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Retrofit boundary for maintenance-party dropdown data. */
public class MaintenancePartyClient {

    /**
     * Retrofit service proxy for the maintenance-party endpoints.
     */
    public MaintenancePartyApi maintenancePartyApi;

    /**
     * Starts with the API proxy used for maintenance-party network calls.
     */
    public MaintenancePartyClient(MaintenancePartyApi maintenancePartyApi) {
        this.maintenancePartyApi = maintenancePartyApi;
    }

    /**
     * Fetches selectable parties for the supplied entity and forwards envelopes unchanged.
     */
    public Disposable getMaintenanceParties(String entityId,
                                            String entityValue,
                                            ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // A new map for each call keeps concurrent requests apart. The endpoint receives the keys
        // "entityId" and "entityValue", and a null argument is stored as a null value.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("entityId", entityId);
        queryMap.put("entityValue", entityValue);
        // subscribeOn runs the request on an IO thread, and observeOn moves delivery to the main
        // thread so the callback can update views.
        return maintenancePartyApi.getMaintenancePartyDropDown(queryMap)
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
                                // Failures go with the same callback to StringUtils.handleError,
                                // which ends the stream; nothing is retried.
                                StringUtils.handleError(t, callback);
                            }
                        });
    }
}
