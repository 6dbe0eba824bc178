/*
 * Forwards a bare list of strings from a Retrofit call to a ResultCallback, with no ApiResponse
 * envelope: the list on 2xx, the status code otherwise.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringListCallback implements Callback<ArrayList<String>> {
    public final ResultCallback callback;
    public StringListCallback(SensorReportRepository orderRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ArrayList<String>> call, Throwable t) {
        // Called when the request produced no HTTP response at all, so there is no status code to
        // report.
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
