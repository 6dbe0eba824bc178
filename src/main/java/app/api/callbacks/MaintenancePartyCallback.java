/*
 * Retrofit callback for a single maintenance party response. Failures before a response arrives go
 * to StringUtils.handleCallFailure, 2xx responses pass their ApiResponse body to onSuccess, and
 * any other status code goes to onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenancePartyCallback implements Callback<ApiResponse<MaintenancePartyModel>> {

    public final ResultCallback callback;

    public MaintenancePartyCallback(MaintenancePartyClient maintenancePartyClient, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<MaintenancePartyModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<MaintenancePartyModel>> call, Response<ApiResponse<MaintenancePartyModel>> response) {
        // A 2xx response forwards the body even when it is null, so onSuccess must accept null.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // Only the status code is reported here, for example 500; the error body is left
            // unread.
            callback.onHttpError(response.code());
        }
    }
}
