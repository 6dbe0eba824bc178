/*
 * Passes the result of a Retrofit sensor graph request to a ResultCallback: a 2xx reply hands its
 * parsed body to onSuccess, any other reply hands its status code to onHttpError, and a call that
 * fails without a reply goes to handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.SensorReportGraphModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SensorReportGraphCallback implements Callback<ApiResponse<SensorReportGraphModel>> {

    public final ResultCallback callback;

    public SensorReportGraphCallback(SensorReportRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<SensorReportGraphModel>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<SensorReportGraphModel>> call, Response<ApiResponse<SensorReportGraphModel>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // For example, a 401 reply calls onHttpError(401) and the body is never read.
            callback.onHttpError(response.code());
        }
    }
}
