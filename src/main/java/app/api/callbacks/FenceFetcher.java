/*
 * Queries the geofence API for one entity, fetching either full fence records or dropdown entries.
 * The request runs on the RxJava io scheduler, and results or errors are delivered to a
 * ResultCallback on the Android main thread. Each call returns the subscription's Disposable,
 * which the caller holds to cancel a request still in flight.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.FenceModel;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.webutils.Api.GeoFenceApi;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FenceFetcher {
    public GeoFenceApi geoFenceApi;

    public FenceFetcher(GeoFenceApi geoFenceApi) {
        this.geoFenceApi = geoFenceApi;
    }

    public Disposable fetchFences(String entityId, ResultCallback<ArrayList<FenceModel>> callback) {
        // The request parameters are a fresh single-entry map keyed "entityId"; a null id is
        // stored as-is, since HashMap accepts null values.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("entityId", entityId);
        return geoFenceApi.getAllFences(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> callback.onSuccess(result),
                        error -> StringUtils.handleError(error, callback)
                );
    }

    public Disposable fetchFenceDropDowns(String entityId, ResultCallback<ArrayList<GeoFenceDropDownModel>> callback) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("entityId", entityId);
        // Same flow as fetchFences; only the API endpoint and the result element type differ.
        return geoFenceApi.getAllFencesDropDown(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> callback.onSuccess(result),
                        error -> StringUtils.handleError(error, callback)
                );
    }
}
