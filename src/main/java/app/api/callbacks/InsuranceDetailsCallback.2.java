package app.api.callbacks;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit insurance-details call to a ResultCallback. The service argument is accepted
 * but never stored; only the callback is kept.
 */
public class InsuranceDetailsCallback implements Callback<ApiResponse<InsuranceDetailsModel>> {
    public final ResultCallback callback;

    public InsuranceDetailsCallback(InsuranceDetailsService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<InsuranceDetailsModel>> call, Throwable throwable) {
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<InsuranceDetailsModel>> call, Response<ApiResponse<InsuranceDetailsModel>> response) {
        // Retrofit counts only 2xx as successful; other codes go to onHttpError and no body is
        // passed on.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
