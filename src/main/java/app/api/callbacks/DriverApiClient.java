/*
 * Issues driver requests through DriverUtilityApi and reports each outcome to the caller's
 * ResultCallback. Driver details use an enqueued Retrofit Call with an inline Callback; the
 * dropdown and paged list are RxJava streams run on the io scheduler, observed on the main thread,
 * and returned as Disposables so the caller can cancel.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.DriverUtilityApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverApiClient {
  public final DriverUtilityApi driverUtilityApi;

  public DriverApiClient(DriverUtilityApi driverUtilityApi) {
    this.driverUtilityApi = driverUtilityApi;
  }

  /**
   * Returns nothing, so the enqueued call cannot be cancelled by the caller and the callback fires
   * whenever the response or failure arrives.
   */
  public void fetchDriverDetails(
          Long driverId,
          final ResultCallback<ApiResponse<AddDriverModel>> callback) {
    HashMap options = new HashMap();
    options.put("driverId", driverId);
    driverUtilityApi
            .getDriverDetailsById(options)
            .enqueue(
                    new Callback<ApiResponse<AddDriverModel>>() {
                      @Override
                      public void onFailure(Call<ApiResponse<AddDriverModel>> call, Throwable t) {
                        StringUtils.reportCallFailure(call, callback, t);
                      }

                      @Override
                      public void onResponse(
                              Call<ApiResponse<AddDriverModel>> call,
                              Response<ApiResponse<AddDriverModel>> response) {
                        // Only a 2xx reply reaches onSuccess with its body; any other status sends
                        // just the code to onHttpError.
                        if (response.isSuccessful()) {
                          ApiResponse<AddDriverModel> fuelEntries = response.body();
                          callback.onSuccess(fuelEntries);
                        } else {
                          callback.onHttpError(response.code());
                        }
                      }
                    });
  }

  /**
   * Disposing the returned Disposable stops delivery; if it is never disposed, both consumers can
   * still run after the caller is gone.
   */
  public Disposable fetchDriverDropDown(
          String entity,
          final ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback){
    HashMap options = new HashMap();
    options.put("entityId", entity);
    // subscribeOn moves the request onto the io pool and observeOn moves both consumers to the
    // main thread, so the callback may touch views.
    return driverUtilityApi.getDriverDropDown(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
              @Override
              public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> response) throws Exception {
                callback.onSuccess(response);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Errors here go through StringUtils.reportError, while getAllDrivers hands them
                // to DriverListFailureConsumer instead.
                StringUtils.reportError(throwable, callback);
              }
            });
  }

  /**
   * Loads one page of the user's drivers; the request runs on a background scheduler and the
   * result is delivered on the Android main thread.
   */
  public Disposable getAllDrivers(
          String userId,
          int page,
          int size,
          String sortOrder,
          String sortField,
          String searchQuery,
          final ResultCallback callback) {
    HashMap<String, Object> options = new HashMap<>();
    options.put("userId", userId);
    options.put("page", page);
    options.put("size", size);
    // The field goes under sort and the direction under sortNamedir, so swapping sortOrder and
    // sortField at a call site is not caught.
    options.put("sort", sortField);
    options.put("sortNamedir", sortOrder);
    options.put("searchParam", searchQuery);
    return driverUtilityApi.getAllDrivers(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResponse>() {
              @Override
              public void accept(ApiResponse response) {
                callback.onSuccess(response);
              }
            }, new DriverListFailureConsumer(this, callback));
  }
}
