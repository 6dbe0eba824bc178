package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.VehicleUtilityApi;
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

/**
 * A repository wrapper for all {@link VehicleUtilityApi} endpoint calls.
 */
public class VehicleUtilityRepository {

    /**
     * The retrofit api implementation.
     */
    public final VehicleUtilityApi api;

    /**
     * The api is stored as given; each method below uses it for one endpoint.
     */
    public VehicleUtilityRepository(VehicleUtilityApi api) {
        this.api = api;
    }

    /**
     * Send a request to api endpoint to check if a user has access.
     *
     * @param entityId The entity id
     * @param entities The entity access
     * @param callback the result callback to be invoked when done.
     */
    public Disposable checkUserAccess(final long entityId,
                                     final ArrayList<Integer> entities,
                                     final ResultCallback<ApiResponse<Boolean>> callback) {
        // The request body map holds the keys entityId and entityList; these names must match what
        // the endpoint expects.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", entityId);
        params.put("entityList", entities);
        // Returns a disposable handle, which callers should keep and dispose so that a late result
        // does not reach a stale callback.
        return api.checkUserAccessForUtilityVehicle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object t) {
                                   ApiResponse send = (ApiResponse) t;
                                   // A null result is forwarded as null.
                                   callback.onSuccess(send);
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object t) {
                                // Errors here use dispatchErrorWithBody, not
                                // handleThrowable.
                                StringUtils.dispatchErrorWithBody((Throwable) t, callback);
                            }
                        });
    }

    /**
     * Load utility vehicle dropdown
     *
     * @param entityId the entity id
     * @param callback the call to be invoked when done
     */
    public Disposable loadUtilityVehicleDropdown(String entityId, final ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // Only entityId is sent, as a one-entry parameter map.
        HashMap params = new HashMap();
        params.put("entityId", entityId);
        // Returns a disposable handle, which callers should keep and dispose so that a late result
        // does not reach a stale callback.
        return api.getUtilityVehicleDropdown(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object t) {
                                   ApiResponse send = (ApiResponse) t;
                                   callback.onSuccess(send);
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object t) {
                                // Errors use dispatchErrorWithBody, as in
                                // checkUserAccess.
                                StringUtils.dispatchErrorWithBody((Throwable) t, callback);
                            }
                        });
    }

    /**
     * Send a request to api endpoint to load vehicle details.
     *
     * @param vehicleId The vehicle's id
     * @param callback  the result callback to be invoked when done.
     */
    public void loadVehicleDetails(final Long vehicleId, final ResultCallback<ApiResponse<AddUtilityVehicleModel>> callback) {
        // Uses an enqueued Retrofit call rather than a stream, so nothing is returned and the
        // request cannot be disposed through this method.
        HashMap params = new HashMap();
        params.put("vehicleId", vehicleId);
        api.getVehicleDetailsById(params).enqueue(new Callback<ApiResponse<AddUtilityVehicleModel>>() {
            @Override
            public void onFailure(Call<ApiResponse<AddUtilityVehicleModel>> call, Throwable throwable) {
                // Transport failures go through the shared call-failure handler.
                StringUtils.handleCallFailure(call, callback, throwable);
            }

            @Override
            public void onResponse(Call<ApiResponse<AddUtilityVehicleModel>> call, Response<ApiResponse<AddUtilityVehicleModel>> response) {
                if (response.isSuccessful()) {
                    // A 2xx response with an empty body reaches onSuccess as null.
                    callback.onSuccess(response.body());
                } else {
                    // Any non-2xx status is reported only by its code; the error body is not read.
                    callback.onHttpError(response.code());
                }
            }
        });
    }
}
