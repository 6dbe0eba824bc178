/*
 * Bridges a Retrofit ApiResponse<String> call to a ResultCallback. Network or conversion failures
 * go to StringUtils.handleFailure, a 2xx body goes to onSuccess, and every other status goes to
 * onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaseStringCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;

    public CaseStringCallback(VendorManagementApiHolder holder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // Only the status code is reported; the error body is left unread, so any server
            // message in it is not passed on.
            callback.onHttpError(response.code());
        }
    }
}
