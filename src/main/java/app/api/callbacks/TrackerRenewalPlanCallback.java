/*
 * Each call produces exactly one outcome on the ResultCallback. A transport failure goes through
 * StringUtils.handleFailure, a 2xx response goes to onSuccess with its body, and any other status
 * goes to onHttpError. The list inside the ApiResponse is never read here, so checking it is left
 * to the receiver.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.RenewalPlanDetailModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the renewal plan detail list. It sends success bodies, HTTP error codes
 * and transport failures to one ResultCallback.
 */
public class TrackerRenewalPlanCallback implements Callback<ApiResponse<ArrayList<RenewalPlanDetailModel>>> {
    /**
     * Final and assigned once, so the success, HTTP-error and failure paths all use the same
     * callback.
     */
    public final ResultCallback callback;

    /**
     * The holder argument is not kept.
     */
    public TrackerRenewalPlanCallback(PlanApiHolder planApiHolder, ResultCallback callback) {
        // Only the callback is assigned, so this object holds no reference to the holder.
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> call, Throwable t) {
        // Network or parse failures go here, not to onHttpError.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<RenewalPlanDetailModel>>> call, Response<ApiResponse<ArrayList<RenewalPlanDetailModel>>> response) {
        // isSuccessful means codes 200–299. The body can still be null, for example on 204, and it
        // is passed on as is.
        if (response.isSuccessful()) {
            // The list inside the ApiResponse is not checked, so an empty list reaches onSuccess
            // the same as a full one.
            this.callback.onSuccess(response.body());
        } else {
            // Only the status code is reported. The error body is not read.
            this.callback.onHttpError(response.code());
        }
    }
}
