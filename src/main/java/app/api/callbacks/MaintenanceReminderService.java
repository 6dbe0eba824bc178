/*
 * Sends maintenance reminder requests through MaintenanceReminderApi using Retrofit's asynchronous
 * enqueue rather than RxJava, so neither method returns anything for cancellation. Both wrap an
 * entity id in a filter map and route the outcome to the caller's ResultCallback: 2xx bodies to
 * onSuccess, other status codes to onHttpError, and failures to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReminderApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceReminderService {
    public MaintenanceReminderApi api;

    public MaintenanceReminderService(MaintenanceReminderApi api) {
        this.api = api;
    }

    /**
     * Asks the server to delete the reminder with this id; the Boolean inside the ApiResponse is
     * passed on as received.
     */
    public void deleteReminder(long entityId, ResultCallback<ApiResponse<Boolean>> resultCallback) {
        final HashMap<String, Object> filter = new HashMap<>();
        filter.put("entityId", entityId);

        // enqueue runs the call on Retrofit's background executor, and on Android its callbacks
        // are posted back to the main thread.
        api.deleteMaintenanceReminder(filter).enqueue(new Callback<ApiResponse<Boolean>>() {
            @Override
            public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
                StringUtils.handleFailure(call, resultCallback, t);
            }

            @Override
            public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
                if (response.isSuccessful())
                    resultCallback.onSuccess(response.body());
                else
                    resultCallback.onHttpError(response.code());
            }

        });

    }

    /**
     * Fetches one reminder by id; an HTTP 404 would reach onHttpError(404), not onSuccess.
     */
    public void loadMaintenanceReminder(long entityId, ResultCallback<ApiResponse<MaintenanceReminderModel>> resultCallback) {
        final HashMap<String, Object> filter = new HashMap<>();
        filter.put("entityId", entityId);

        api.getMaintenanceReminderById(filter).enqueue(new Callback<ApiResponse<MaintenanceReminderModel>>() {
            @Override
            public void onFailure(Call<ApiResponse<MaintenanceReminderModel>> call, Throwable t) {
                StringUtils.handleFailure(call, resultCallback, t);
            }

            @Override
            public void onResponse(Call<ApiResponse<MaintenanceReminderModel>> call, Response<ApiResponse<MaintenanceReminderModel>> response) {
                if (response.isSuccessful())
                    resultCallback.onSuccess(response.body());
                else
                    resultCallback.onHttpError(response.code());
            }
        });

    }
}
