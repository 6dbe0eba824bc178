/*
 * Connects a Retrofit time zone list request to a ResultCallback: a 2xx response passes its parsed
 * ApiResponse to onSuccess, other statuses pass their code to onHttpError, and network or
 * conversion failures are routed with the call to handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.TimeZoneModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeZoneCallback implements Callback<ApiResponse<ArrayList<TimeZoneModel>>> {

    public final ResultCallback callback;

    public TimeZoneCallback(DropDownRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<TimeZoneModel>>> call, Throwable throwable) {
        StringUtils.handleCallFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<TimeZoneModel>>> call, Response<ApiResponse<ArrayList<TimeZoneModel>>> response) {
        if (response.isSuccessful()) {
            // A null body from an empty 2xx reply is passed on as is.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
