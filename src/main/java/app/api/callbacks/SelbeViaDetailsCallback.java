/*
 * Forwards the result of a Retrofit SelbeViaDetailsModel call to a ResultCallback: the parsed body
 * on a 2xx status, the bare status code otherwise, and the throwable plus call to
 * handleCallFailure when the request fails outright.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelbeViaDetailsCallback implements Callback<ApiResponse<SelbeViaDetailsModel>> {

    public final ResultCallback callback;

    public SelbeViaDetailsCallback(ConfigureSensorsService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<SelbeViaDetailsModel>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<SelbeViaDetailsModel>> call, Response<ApiResponse<SelbeViaDetailsModel>> response) {
        // Exactly one of onSuccess or onHttpError runs per response.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
