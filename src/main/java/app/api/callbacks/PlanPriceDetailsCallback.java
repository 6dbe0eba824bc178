/*
 * Retrofit Callback for plan pricing. It routes 2xx bodies to onSuccess, non-2xx statuses to
 * onHttpError with their code, and calls that never got a response to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.PlanDetailsModel;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for plan details; the body is the plain model, not wrapped in an ApiResponse.
 */
public class PlanPriceDetailsCallback implements Callback<PlanDetailsModel> {

    /**
     * Raw ResultCallback, so the PlanDetailsModel reaches onSuccess without a generic type check.
     */
    public final ResultCallback callback;

    /**
     * The repository argument is not stored.
     */
    public PlanPriceDetailsCallback(OrderRepository offerRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<PlanDetailsModel> call, Throwable t) {
        // Covers network errors and body conversion failures, which Retrofit reports through
        // onFailure.
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<PlanDetailsModel> call, Response<PlanDetailsModel> response) {
        // A 2xx response forwards the body, possibly null; any other status forwards only its
        // code.
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}
