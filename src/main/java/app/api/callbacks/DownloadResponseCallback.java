/*
 * Routes the outcome of a Retrofit call whose envelope carries a String to a ResultCallback
 * listener. Received replies are split on the 2xx test in onResponse, and transport failures go
 * with the failed call to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for report endpoints returning a string ApiResponse.
 */
public class DownloadResponseCallback implements Callback<ApiResponse<String>> {

  public final ResultCallback listener;

  /**
   * The holder argument is not stored.
   */
  public DownloadResponseCallback(ReportsApiHolder reportsApiHolder,ResultCallback listener){
    this.listener = listener;
  }
  @Override
  public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
    // A 2xx body, possibly null, goes to onSuccess; any other status goes to onHttpError.
    if(response.isSuccessful()){
      listener.onSuccess(response.body());
    }
    else{
      // For example, a 500 reply reaches onHttpError with 500; the error body is not read.
      listener.onHttpError(response.code());
    }
  }


  @Override
  public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);

  }
}
