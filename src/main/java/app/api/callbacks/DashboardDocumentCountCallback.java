/*
 * Retrofit callback for the dashboard document-count request that hands the outcome to a
 * ResultCallback. A 2xx reply sends its ApiResponse body to onSuccess. Any other status sends just
 * the code to onHttpError, with the error body dropped. A transport failure is passed, together
 * with the call and listener, to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.DashboardDocumentCountModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardDocumentCountCallback implements Callback<ApiResponse<DashboardDocumentCountModel>> {
  public final ResultCallback listener;

  public DashboardDocumentCountCallback(DashboardApiHolder dashboardApiHolder, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<DashboardDocumentCountModel>> call,
                         Response<ApiResponse<DashboardDocumentCountModel>> response) {
    // Only 2xx counts as success; a 3xx, 4xx or 5xx reply takes the else branch.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<DashboardDocumentCountModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}
