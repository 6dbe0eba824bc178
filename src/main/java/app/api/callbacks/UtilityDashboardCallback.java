/*
 * Retrofit callback for the utility dashboard request that forwards its outcome to a
 * ResultCallback. A 2xx reply passes the ApiResponse<UtilityDashboardModel> body to onSuccess.
 * Other statuses pass only their code to onHttpError. A failure with no reply goes to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.UtilityDashboardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilityDashboardCallback implements Callback<ApiResponse<UtilityDashboardModel>> {
  public final ResultCallback listener;

  public UtilityDashboardCallback(DashboardApiHolder dashboardApiHolder,
                                  ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<UtilityDashboardModel>> call,
                         Response<ApiResponse<UtilityDashboardModel>> response) {
    // Only the status code decides the branch; fields inside the body are not examined.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<UtilityDashboardModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}
