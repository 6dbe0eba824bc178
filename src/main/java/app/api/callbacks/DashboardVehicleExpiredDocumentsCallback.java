/*
 * Forwards the outcome of a request for the vehicles' expired-document list to a ResultCallback.
 * Network or conversion failures go to StringUtils.handleFailure, a 2xx response hands the
 * ApiResponse wrapper to onSuccess unchanged, and any other status reaches onHttpError with its
 * numeric code.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardVehicleExpiredDocumentsCallback implements Callback<ApiResponse<ArrayList<DashboardVehicleExpiredDocumentModel>>> {
    public final ResultCallback callback;

    public DashboardVehicleExpiredDocumentsCallback(DashboardApiHolder service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<DashboardVehicleExpiredDocumentModel>>> call, Throwable throwable) {
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<DashboardVehicleExpiredDocumentModel>>> call, Response<ApiResponse<ArrayList<DashboardVehicleExpiredDocumentModel>>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // The error body is not read here, so any server message for a non-2xx status is lost
            // and only the code, such as 500, reaches the callback.
            callback.onHttpError(response.code());
        }
    }
}
