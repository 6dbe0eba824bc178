/*
 * Forwards the outcome of a request for the drivers' expired-document list to a ResultCallback.
 * Network or conversion failures go to StringUtils.handleFailure, a 2xx response hands the
 * ApiResponse wrapper to onSuccess unchanged, and any other status reaches onHttpError with its
 * numeric code.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardDriverExpiredDocumentsCallback implements Callback<ApiResponse<ArrayList<DashboardDriverExpiredDocumentModel>>> {
    public final ResultCallback callback;

    public DashboardDriverExpiredDocumentsCallback(DashboardApiHolder service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<DashboardDriverExpiredDocumentModel>>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<DashboardDriverExpiredDocumentModel>>> call, Response<ApiResponse<ArrayList<DashboardDriverExpiredDocumentModel>>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // The error body is not read here, so any server message for a non-2xx status is
            // dropped and only the code, such as 404, is reported.
            callback.onHttpError(response.code());
        }
    }
}
