/*
 * RxJava Consumer that passes each ApiResponse to the ResultCallback's onSuccess unchanged.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ApiResponseForwarder implements Consumer<ApiResponse> {
  public final ResultCallback callback;

  public ApiResponseForwarder(SupportCaseRepository supportCaseRepository,
      ResultCallback callback) {
    this.callback = callback;
  }

  /**
   * Both constructors do the same thing and keep only the callback; which object is passed first
   * makes no difference to accept.
   */
  public ApiResponseForwarder(TyreApiClient tyreApiClient, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}
