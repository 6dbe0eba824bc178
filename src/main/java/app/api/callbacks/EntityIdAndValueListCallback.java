/*
 * Retrofit callback for a request whose reply is a list of id-and-value entries, forwarding the
 * outcome to a ResultCallback. A 2xx reply delivers the whole ApiResponse, including the ArrayList
 * inside it, to onSuccess. Other statuses deliver only their code to onHttpError. A call failing
 * before any reply is handed to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityIdAndValueListCallback implements Callback<ApiResponse<ArrayList<EntityIdAndValueModel>>> {
  public final ResultCallback listener;

  public EntityIdAndValueListCallback(VehicleUtilityRepository vehicleUtilityRepository, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> call,
                         Response<ApiResponse<ArrayList<EntityIdAndValueModel>>> response) {
    if (response.isSuccessful()) {
      // The list inside the body is passed as received; an empty list still counts as success.
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<ArrayList<EntityIdAndValueModel>>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}
