/*
 * Bridges a Retrofit call returning a list of sensor names to a ResultCallback; each response
 * triggers exactly one of onSuccess, with the wrapped list as parsed, or onHttpError, with only
 * the status code, and a call that fails without a response goes to handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SensorNamesCallback implements Callback<ApiResponse<ArrayList<SensorNamesListModel>>> {

    public final ResultCallback callback;

    public SensorNamesCallback(SensorReportRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<SensorNamesListModel>>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<SensorNamesListModel>>> call, Response<ApiResponse<ArrayList<SensorNamesListModel>>> response) {
        if (response.isSuccessful()) {
            // An empty list still counts as success.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
