/*
 * Wraps the tyre-management service proxy so that each public method starts one network request
 * and returns its Disposable for cancellation. The dropdown lookups build a HashMap of query
 * values. The assignment call passes a request model, and the row, side and position lookups take
 * no arguments. Each chain subscribes on the RxJava IO scheduler and observes on the Android main
 * thread, so callbacks run on the UI thread. The only state is the tyreApi field, and no method
 * keeps anything between calls, so the calls can run in any order or overlap.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;
import com.dorrimex.elvadex.webutils.Api.TyreManagementApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Retrofit boundary for tyre position, company, serial-number, status and assignment calls.
 *
 * <p>
 * Errors are always translated through the same response helper.
 * </p>
 */
public class TyreApiClient {

    /**
     * Retrofit service proxy for the tyre endpoints.
     */
    public TyreManagementApi tyreApi;

    /**
     * Starts with the tyre service proxy.
     */
    public TyreApiClient(TyreManagementApi tyreApi) {
        // The field is public and not final, so it can be replaced later. A request that is
        // already subscribed keeps the Observable built from the old proxy.
        this.tyreApi = tyreApi;
    }

    /**
     * Fetches tyre positions that can be replaced on a vehicle and forwards them unchanged.
     */
    public Disposable getReplaceTyrePositions(Long vehicleId,
                                              ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // A new map is built per call. The vehicle id is stored as a Long under "entityId", and a
        // null id becomes a null value in the map.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("entityId", vehicleId);
        // subscribeOn moves the request onto an IO thread and observeOn hands both outcomes to the
        // main thread. Without observeOn, the callback would run on the IO thread.
        return tyreApi.getAssignedReplaceTyrePositionDropDownByVehicleId(queryMap)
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
                                // An error terminates the stream; it is passed with the callback
                                // to StringUtils.handleError and not retried.
                                StringUtils.handleError(t, callback);
                            }
                        });
    }

    /**
     * Requests tyre-company choices for the user.
     */
    public Disposable getTyreCompanies(String userId,
                                       String isClient,
                                       ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // The isClient argument is sent under the key "userType", not under its own name. The
        // company, serial-number and status lookups all send this same userId and userType pair.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        queryMap.put("userType", isClient);
        return tyreApi.getTyreCompanyDropdown(queryMap)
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
                                StringUtils.handleError(t, callback);
                            }
                        });
    }

    /**
     * Fetches serial numbers for the selected tyre company.
     */
    public Disposable getTyreSerialNumbers(String userId,
                                           String isClient,
                                           Long tyreCompanyId,
                                           ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // Example: userId "12", isClient "true" and tyreCompanyId 5 give three entries, userId=12,
        // userType=true and tyreCompanyId=5. Only the company id differs from the getTyreCompanies
        // query.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        queryMap.put("userType", isClient);
        queryMap.put("tyreCompanyId", tyreCompanyId);
        return tyreApi.getTyreSerialNumberDropdownByCompanyId(queryMap)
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
                                StringUtils.handleError(t, callback);
                            }
                        });
    }

    /**
     * Sends the tyre-assignment payload and forwards the backend boolean response envelope.
     */
    public Disposable assignTyre(TyreReplaceExchangeRequestmodel tyreReplaceExchangeRequestmodel,
                                 ResultCallback<ApiResponse<Boolean>> callback) {
        // There is no query map here. The request model object goes straight to the proxy method,
        // and the boolean envelope comes back unchanged through onSuccess.
        return tyreApi.assignNewTyreToVehicle(tyreReplaceExchangeRequestmodel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ApiResponse<Boolean>>() {
                            @Override
                            public void accept(ApiResponse<Boolean> response) {
                                callback.onSuccess(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) {
                                StringUtils.handleError(t, callback);
                            }
                        });
    }

    /**
     * Loads tyre statuses.
     */
    public Disposable getTyreStatuses(String userId,
                                      String isClient,
                                      ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {
        // The query has the same shape as getTyreCompanies, with the same two keys and values;
        // only the endpoint differs.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        queryMap.put("userType", isClient);
        return tyreApi.getTyreStatusDropdown(queryMap)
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
                                StringUtils.handleError(t, callback);
                            }
                        });
    }

    /**
     * Fetches the tyre row choices and forwards them unchanged.
     */
    public Disposable getTyreRows(ResultCallback callback) {
        // The callback is a raw ResultCallback, so the compiler does not check the envelope type.
        // Success and error handling go to consumer objects built from this client and the
        // callback, not to inline classes.
        return tyreApi.getAllTyreRowDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TyreRowsResponseForwarder(this, callback), new TyreRowsErrorConsumer(this, callback));
    }

    /**
     * Fetches the tyre side choices and forwards them unchanged.
     */
    public Disposable getTyreSides(ResultCallback callback) {
        // Follows the same pattern as getTyreRows for the side dropdown. It sends no query values
        // and returns the Disposable for cancellation.
        return tyreApi.getAllTyreSideDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TyreSidesResponseConsumer(this, callback), new TyreSidesThrowableForwarder(this, callback));
    }

    /**
     * Fetches the tyre position choices and forwards them unchanged.
     */
    public Disposable getTyrePositions(final ResultCallback callback) {
        // Mixes an inline success consumer, which passes the envelope unchanged to
        // callback.onSuccess, with a separate error consumer built from this client and the
        // callback.
        return tyreApi.getAllTyrePositionDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
                            @Override
                            public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> response) {
                                callback.onSuccess(response);
                            }
                        },
                        new TyrePositionsErrorConsumer(this, callback));
    }
}
