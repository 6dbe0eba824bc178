package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for insurance details that treats 406 as a result, not an error.
 * Adapts a Retrofit insurance-details call to a ResultCallback.
 */
public class InsuranceDetailsCallback implements Callback<ApiResponse<InsuranceDetailsModel>> {
  public final ResultCallback listener;

  /**
   * The service argument is not kept.
   */
  public InsuranceDetailsCallback(InsuranceDetailsService insuranceDetailsService,ResultCallback listener){
    this.listener=listener;
  }
  @Override
  public void onResponse(Call<ApiResponse<InsuranceDetailsModel>> call, Response<ApiResponse<InsuranceDetailsModel>> response) {
    // Retrofit counts only 2xx as successful.
    if(response.isSuccessful()){
      listener.onSuccess(response.body());
    }
    else if(response.code()==406){
      // A 406 response still carries an ApiResponse in its error body.
      Gson gson = new Gson();

      try {

        // An anonymous TypeToken subclass keeps the type argument for Gson.
        Type responseType = new TypeToken<ApiResponse<InsuranceDetailsModel>>(){}.getType();
        // Reading the error body consumes it; it can only be read once.
        ApiResponse<InsuranceDetailsModel> body = gson.fromJson(response.errorBody().string(), responseType);

        // The parsed 406 body is delivered through onSuccess, not onHttpError.
        listener.onSuccess(body);
      } catch (IOException e) {
        // On a read failure the listener receives no callback at all.
        e.printStackTrace();
      } catch (JsonParseException e) {
        listener.onHttpError(response.code());
      }
    }
    else{
      // Other codes go to onHttpError and no body is passed on.
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<InsuranceDetailsModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);

  }
}
