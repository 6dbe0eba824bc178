/*
 * Retrofit callback for a plan details request whose body is an ApiResponse wrapping a list of
 * PlanDetailsModel, mapping the three possible outcomes onto ResultCallback.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanDetailsCallback implements Callback<ApiResponse<ArrayList<PlanDetailsModel>>> {
    public final ResultCallback callback;

    public PlanDetailsCallback(PlanApiHolder planApiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<PlanDetailsModel>>> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP response arrives, such as on a network error, and
        // the throwable goes with the call to the shared handler.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<PlanDetailsModel>>> call, Response<ApiResponse<ArrayList<PlanDetailsModel>>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            this.callback.onHttpError(response.code());
        }
    }
}
