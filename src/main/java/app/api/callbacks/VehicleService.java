/*
 * Wraps the vehicle endpoints of VehicleApi: each method builds a request map or model and sends
 * the result to a ResultCallback. Two styles are mixed. The RxJava methods run the request on the
 * io scheduler, deliver on the Android main thread, and return a Disposable that the caller
 * disposes to drop the result. The Retrofit Call methods enqueue the request and return nothing,
 * so they cannot be cancelled from here. Errors go through the StringUtils helpers or through
 * consumer classes that receive this service and the callback.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.RemoveVehicleAssetRequestModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.Api.VehicleApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleService {
    /**
     * The field is public and mutable, so callers can swap the API that later requests use.
     */
    public VehicleApi api;

    public VehicleService(VehicleApi api) {
        this.api = api;
    }


    /**
     *
     * @param defaultUserId
     *            Entity id sent when no switched user is given
     * @param switchedUserId
     *            Switched user's id. Can be null
     * @param vehicleList
     *            Entity list sent with the request
     * @param callback
     *            Receives the response
     * @return Subscription of the request
     */
    public Disposable checkElvadexAccess(Long defaultUserId,
                                        final Long switchedUserId,
                                        final ArrayList<Integer> vehicleList,
                                        final ResultCallback<ApiResponse<Boolean>> callback) {

        // The map becomes the request body, and entityList is always sent, even when it is null or
        // empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityList", vehicleList);

        // A switched user takes precedence. With default 10 and switched 42, the request sends
        // entityId 42 plus the type key. With a null switched id, it sends 10 and no type key.
        if (switchedUserId != null) {
            map.put("entityId", switchedUserId);
            // Entity type of the switched user.
            map.put("enitityType", 1);
        } else {
            map.put("entityId", defaultUserId);
        }

        // The network call runs on the io pool and the callbacks run on the main thread, so
        // onSuccess may touch views.
        return api.checkUserAccessForElvadexVehicle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<Boolean>>() {
                    @Override
                    public void accept(ApiResponse<Boolean> throwable) {
                        callback.onSuccess(throwable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here go through handleRequestError, while getVehicles uses
                        // handleError.
                        StringUtils.handleRequestError(throwable, callback);
                    }
                });
    }

    /**
     * Gets vehicles associated with given entityId
     */
    public Disposable getVehicles(String entityId, final ResultCallback<ArrayList<VehicleModel>> callback) {
        // The string is sent as given under entityId; a null value is put into the map as well.
        final HashMap<String,Object> map = new HashMap<>();
        map.put("entityId", entityId);

        // The reply is a bare list with no ApiResponse envelope, and it goes straight to
        // onSuccess.
        return api.getAllVehicles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<VehicleModel>>() {
                    @Override
                    public void accept(ArrayList<VehicleModel> vehicleModels) {
                        callback.onSuccess(vehicleModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        StringUtils.handleError(throwable, callback);
                    }
                });

    }

    /**
     * Uses an enqueued Retrofit Call instead of RxJava. On Android, Retrofit delivers these
     * callbacks on the main thread, and no handle is returned for cancelling.
     */
    public void getColorCodeAndIcon(long vehicleId, final ResultCallback<ApiResponse<EntityIdAndValueModel>> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", vehicleId);

        api.getColorCodeAndIconIdForVehicle(map).enqueue(new Callback<ApiResponse<EntityIdAndValueModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<EntityIdAndValueModel>> call, Response<ApiResponse<EntityIdAndValueModel>> response) {
                // isSuccessful covers codes 200 to 299. Any other code, for example 401, goes to
                // onHttpError without the body.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<EntityIdAndValueModel>> call, Throwable t) {
                StringUtils.handleFailure(call, callback, t);
            }
        });
    }

    /**
     * The Boolean body can be null for an empty 2xx reply, so the callback must not unbox it
     * without a check.
     */
    public void checkVehiclePresent(String vehicleClientId, final ResultCallback<Boolean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", vehicleClientId);

        api.isVehiclePresent(map).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                StringUtils.handleFailure(call, callback, t);
            }
        });
    }

    /**
     * Loads the vehicle categories; the list comes without an ApiResponse envelope.
     */
    public Disposable getVehicleCategoryDropDown(final ResultCallback callback) {
        // Because the callback is raw, the categories reach onSuccess unchecked, as an ArrayList
        // of EntityIdAndValueModel.
        return api.getVehicleCategoryDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<EntityIdAndValueModel>>() {
                    @Override
                    public void accept(ArrayList<EntityIdAndValueModel> categories) {
                        callback.onSuccess(categories);
                    }
                }, new ReportErrorConsumer(this, callback));
    }

    /**
     * Loads the details of the vehicle picked for removal.
     */
    public Disposable getVehicleInfo(Long entityId, ResultCallback callback) {
        // The id is a boxed Long, so a null entityId goes into the map unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", entityId);

        // Results go to EntityIdValueConsumer and errors go to ErrorObserver; both receive this
        // service and the callback.
        return api.getVehicleInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EntityIdValueConsumer(this, callback), new ErrorObserver(this, callback));
    }

    /**
     * Loads the user's vehicles (entityType 1) or asset trackers (any other type) that can be
     * removed or transferred.
     */
    public Disposable getVehicleAssetDropDown(String userId, int entityType, ResultCallback callback) {
        // The user id is sent under the entityId key, next to the type selector.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", userId);
        map.put("entityType", entityType);

        return api.getVehicleAssetDropDown(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseNotifier(this, callback), new SeverityErrorRelay(this, callback));
    }

    /**
     * Removes a vehicle or asset tracker from the user.
     */
    public Disposable removeVehicleAsset(RemoveVehicleAssetRequestModel requestModel, ResultCallback callback) {
        // The request model is sent as the body itself, with no map around it. Results go to
        // VehicleResultConsumer and errors go to RemoveVehicleAssetThrowableForwarder.
        return api.removeVehicleAsset(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleResultConsumer(this, callback), new RemoveVehicleAssetThrowableForwarder(this, callback));
    }
}
