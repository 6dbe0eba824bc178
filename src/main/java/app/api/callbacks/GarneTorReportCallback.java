/*
 * Retrofit callback for the paged GarneTor report request that turns each outcome into a
 * ResultCallback call. A 2xx response passes its parsed body to onSuccess, and any other status
 * passes only the numeric code to onHttpError. Transport failures go through
 * StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.GarneTorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GarneTorReportCallback implements Callback<ApiResponse<PaginationResponseModel<ArrayList<GarneTorReportModel>>>> {
    public final ResultCallback callback;

    public GarneTorReportCallback(GarneTorReportService garneTorReportService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<PaginationResponseModel<ArrayList<GarneTorReportModel>>>> call, Throwable t) {
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<PaginationResponseModel<ArrayList<GarneTorReportModel>>>> call, Response<ApiResponse<PaginationResponseModel<ArrayList<GarneTorReportModel>>>> response) {
        // isSuccessful covers codes 200 to 299; for example, a 500 reply calls onHttpError(500),
        // and its error body is never read.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}
