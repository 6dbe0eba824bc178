/*
 * Wraps one MaintenanceDetailsApi and maps each maintenance operation to request parameters, then
 * delivers the outcome to a ResultCallback. Delete and fetch-by-id use Retrofit's enqueue, with
 * replies on Retrofit's callback thread. The two paged list calls run on the RxJava io scheduler
 * and are observed on the Android main thread, and both return a Disposable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.MaintenanceDetailsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceDetailsDeleter {

  /**
   * Public and mutable, so replacing it affects every later call made through this instance.
   */
  public MaintenanceDetailsApi maintenanceDetailsApi;

  public MaintenanceDetailsDeleter(MaintenanceDetailsApi maintenanceDetailsApi) {
    this.maintenanceDetailsApi = maintenanceDetailsApi;
  }

  /**
   * Sends the id as entityId. A non-2xx status reaches onHttpError, a 2xx body reaches onSuccess,
   * and a transport failure goes to StringUtils.handleCallFailure.
   */
  public void deleteById(Long id, ResultCallback<ApiResponse<Boolean>> callback) {
    HashMap<String, Object> maps = new HashMap<>();
    maps.put("entityId", id);

    // enqueue returns at once; the callback fires later, once per call.
    maintenanceDetailsApi.deleteMaintenanceDetailsById(maps).enqueue(new Callback<ApiResponse<Boolean>>() {
      @Override
      public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (!response.isSuccessful()) {
          callback.onHttpError(response.code());
        } else {
          callback.onSuccess(response.body());
        }
      }

      @Override
      public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
      }
    });
  }

  /**
   * Loads one page of the main user's maintenance records, ten per page.
   */
  public Disposable getAllMaintenanceDetailsForMainUser(String userId, String userType, int page, String sortOrder, String sortField, ResultCallback callback) {
    HashMap<String, Object> maps = new HashMap<>();
    maps.put("userId", userId);
    maps.put("userType", userType);
    maps.put("page", page);
    // Page size is fixed at ten. For example, page 2 asks the server for the third or second block
    // of ten depending on its indexing, and this method does not change that.
    maps.put("size", 10);
    maps.put("sort", sortField);
    // The sort direction travels under sortNamedir, while the field name travels under sort.
    maps.put("sortNamedir", sortOrder);

    // Network work runs on the io scheduler and results return on the main thread. The caller must
    // dispose the returned Disposable to stop delivery, for instance when a screen closes.
    return maintenanceDetailsApi.getAllMaintenanceDetailsForMainUser(maps)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MaintenanceDetailsResponseForwarder(this, callback), new MaintenanceDetailsThrowableForwarder(this, callback));
  }

  /**
   * Same as getAllMaintenanceDetailsForMainUser, but the user is sent as the sub user.
   */
  public Disposable getAllMaintenanceDetailsForSubUser(String userId, String userType, int page, String sortOrder, String sortField, final ResultCallback callback) {
    HashMap<String, Object> maps = new HashMap<>();
    // The only difference from the main-user request is that the id is sent as subUserId rather
    // than userId, and a different endpoint is called.
    maps.put("subUserId", userId);
    maps.put("userType", userType);
    maps.put("page", page);
    maps.put("size", 10);
    maps.put("sort", sortField);
    maps.put("sortNamedir", sortOrder);

    return maintenanceDetailsApi.getAllMaintenanceDetailsForSubUser(maps)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResponse>() {
          @Override
          public void accept(ApiResponse response) {
            callback.onSuccess(response);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            // Every error, HTTP or not, goes through StringUtils.handleThrowable here, with no
            // special case for 406.
            StringUtils.handleThrowable(throwable, callback);
          }
        });
  }

  /**
   * Loads the full record of one maintenance entry.
   */
  public void getAllMaintenanceDetailsById(Long id, ResultCallback callback) {
    HashMap<String, Object> maps = new HashMap<>();
    maps.put("entityId", id);

    // The reply is handled by MaintenanceDetailsCallback, which receives this instance and the
    // listener.
    maintenanceDetailsApi.getMaintenanceDetailsById(maps).enqueue(new MaintenanceDetailsCallback(this, callback));
  }
}
