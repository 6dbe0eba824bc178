/*
 * Retrofit callback for a paginated list of expired dashboard reminders. Transport or conversion
 * failures go to StringUtils.handleCallFailure. Successful HTTP responses pass the whole
 * ApiResponse body to the result callback's onSuccess, and every other status goes to onHttpError,
 * so each call ends in exactly one of these three paths.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.DashboardExpiredReminderModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredRemindersPageCallback implements Callback<ApiResponse<PaginationResponseModel<ArrayList<DashboardExpiredReminderModel>>>> {
    public final ResultCallback callback;

    public ExpiredRemindersPageCallback(DashboardApiHolder repo, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<PaginationResponseModel<ArrayList<DashboardExpiredReminderModel>>>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<PaginationResponseModel<ArrayList<DashboardExpiredReminderModel>>>> call, Response<ApiResponse<PaginationResponseModel<ArrayList<DashboardExpiredReminderModel>>>> response) {
        // Retrofit treats only 2xx codes as successful; the body can still be null, for example on
        // a 204, and it is forwarded unchecked.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // For non-2xx codes such as 404, only the number reaches the callback; the error body
            // is not read.
            callback.onHttpError(response.code());
        }
    }
}
