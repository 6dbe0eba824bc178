/*
 * Builds request maps for trip endpoints on TripApi and delivers each result to the caller's
 * ResultCallback. Three methods enqueue Retrofit calls and split the outcome: a 2xx body goes to
 * onSuccess, another status code to onHttpError, and a transport failure to
 * StringUtils.handleCallFailure. The dropdown method instead subscribes an Rx stream on the io
 * scheduler, observes it on the Android main thread, returns its Disposable and routes errors to
 * StringUtils.handleThrowable. The only shared state is the TripApi field, so the methods need no
 * call order.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.Api.TripApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TripService {
    public TripApi tripApi;

    public TripService(TripApi tripApi) {
        this.tripApi = tripApi;
    }

    public void downloadTripReport(final int tripId, final String userId, final String requestedBy, final ResultCallback<ApiResponse<String>> callback) {
        // A new map is built per call; HashMap accepts null values, so a null userId or
        // requestedBy is put in as is, with no check here.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", userId);
        // tripId is autoboxed to Integer, so the map holds both String and Integer values, which
        // is why it is typed HashMap<String, Object>.
        requestParams.put("tripId", tripId);
        requestParams.put("requestedBy", requestedBy);
        // The same userId is sent under two keys: userId "u7" yields both "userId" and
        // "requestedById" equal to "u7".
        requestParams.put("requestedById", userId);
        Call<ApiResponse<String>> downloadTripReportCall = tripApi.downloadTripReport(requestParams);

        // enqueue runs the call asynchronously and returns at once, so this method returns before
        // the callback fires. A Retrofit Call can be executed only once, hence the fresh Call on
        // every invocation.
        downloadTripReportCall.enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // Only the status code is forwarded for non-2xx replies; a 404 becomes
                    // onHttpError(404).
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                StringUtils.handleCallFailure(call, callback, t);
            }
        });
    }

    /**
     * Whether trips already use the route; the route screen asks before editing such a route.
     */
    public void isTripPresentByRouteId(final String routeId, final ResultCallback<ApiResponse<Boolean>> callback) {
        // The route id is sent as the single map entry "routeId".
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("routeId", routeId);
        // The Call is created and enqueued in one step because nothing else needs it; a new one is
        // built each time.
        tripApi.isTripPresentByRouteId(requestParams).enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // Any status outside 200 to 299, such as 500, reaches onHttpError(500) instead
                    // of onSuccess.
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                StringUtils.handleCallFailure(call, callback, t);
            }
        });
    }

    public void getTripDetails(final int tripId, final ResultCallback<ApiResponse<AddTripModel>> callback) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // tripId is autoboxed into the map as an Integer under "tripId".
        requestParams.put("tripId", tripId);
        Call<ApiResponse<AddTripModel>> tripDetailsModelCall = tripApi.getTripDetailsById(requestParams);

        tripDetailsModelCall.enqueue(new Callback<ApiResponse<AddTripModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<AddTripModel>> call, Response<ApiResponse<AddTripModel>> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // A failed status passes only its code; the caller gets no AddTripModel in
                    // that case.
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AddTripModel>> call, Throwable t) {
                StringUtils.handleCallFailure(call, callback, t);
            }
        });
    }

    public Disposable getUtilityVehicleDropdown(final String entityId, final ResultCallback<ApiResponse<ArrayList<UtilityVehicleDropDownModel>>> callback) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // The entity id is the only request parameter.
        requestParams.put("entityId", entityId);
        // subscribeOn moves the request off the calling thread, and observeOn brings both
        // consumers back to the Android main thread. Disposing the returned Disposable stops
        // either consumer from being called.
        return tripApi.getUtilityVehicleDropdownForTrip(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        // The emitted item is cast to raw ApiResponse and forwarded; its list type
                        // is not checked here.
                        ApiResponse response = (ApiResponse) t;
                        callback.onSuccess(response);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        // The Rx path has no Call object, so errors go to handleThrowable with the
                        // Throwable alone instead of handleCallFailure.
                        StringUtils.handleThrowable((Throwable) t, callback);
                    }
                });
    }
}
