/*
 * Wraps AssetTrackerApi requests that take their parameters as a string-keyed map. Each method
 * builds the map, runs the request on the io scheduler, delivers the result on the Android main
 * thread to consumers built around the given ResultCallback, and returns the Disposable so the
 * caller can cancel it.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.AssetTrackerApi;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AssetTrackerApiHolder {
    public AssetTrackerApi api;

    public AssetTrackerApiHolder(AssetTrackerApi api) {
        this.api = api;
    }

    /**
     * Loads the user's asset trackers for the monitor screen; the list comes without an
     * ApiResponse envelope.
     */
    public Disposable getAssetTrackerMonitorList(String userId, String userType, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);

        // The io scheduler keeps the network call off the main thread, and observeOn moves both
        // success and error delivery back onto it so the callback can touch views.
        return api.getAssetTrackerMonitorList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListConsumer(this, callback), new AssetTrackerMonitorListErrorConsumer(this, callback));
    }

    /**
     * Loads the details of the asset tracker picked for removal.
     */
    public Disposable getAssetTrackerInfo(Long entityId, ResultCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", entityId);

        // Success and error each go to their own consumer, both built with this holder and the
        // same callback.
        return api.getAssetTrackerInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsuranceResponseRelay(this, callback), new ErrorRelay(this, callback));
    }
}
