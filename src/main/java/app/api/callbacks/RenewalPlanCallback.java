/*
 * Maps a Retrofit call for a list of renewal plans onto a ResultCallback; the wrapped list is
 * handed over whole with no filtering or null check, while non-2xx statuses and failed calls go
 * elsewhere.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.RenewalPlanDetailModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewalPlanCallback implements Callback<ApiResponse<ArrayList<RenewalPlanDetailModel>>> {

    public final ResultCallback callback;

    public RenewalPlanCallback(PlanApiHolder holder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> call, Throwable t) {
        // Runs when no HTTP response was obtained, such as on a network error, so there is no
        // status code to report.
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> call, Response<ApiResponse<ArrayList<RenewalPlanDetailModel>>> response) {
        if(response.isSuccessful()){
            callback.onSuccess(response.body());
        }else {
            callback.onHttpError(response.code());
        }

    }
}
