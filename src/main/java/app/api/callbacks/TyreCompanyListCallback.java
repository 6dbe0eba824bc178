/*
 * Relays a paged list of tyre companies from a Retrofit call to a ResultCallback listener. Call
 * failures go to a shared failure handler, and HTTP responses are split into successes and status
 * codes.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The response type nests the company list inside a pagination wrapper inside the API envelope.
 */
public class TyreCompanyListCallback implements Callback<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> {
    public final ResultCallback listener;

    public TyreCompanyListCallback(TyreApiClient tyreApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> call, Throwable th) {
        StringUtils.handleCallFailure(call, this.listener, th);
    }

    @Override
    public void onResponse(Call<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> call, Response<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> response) {
        // A 2xx status forwards the whole envelope, so the listener must unwrap the page itself.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body());
        } else {
            // Non-2xx statuses pass only the code; the error body is dropped here.
            this.listener.onHttpError(response.code());
        }
    }
}
