/*
 * Typed RxJava success consumer for ApiResponse<Boolean>. Each emission goes to the stored
 * listener's onSuccess, so the listener decides what a false Boolean means.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Rx success consumer for user-address responses.
 */
public class RemoveEmailTopicConsumer implements Consumer<ApiResponse<Boolean>> {
  /**
   * Final and set only in the constructor.
   */
  public final ResultCallback listener;

  /**
   * The service argument is ignored.
   */
  public RemoveEmailTopicConsumer(UserAddressService userAddressService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse) {
    // The response is forwarded without checking its result field.
    listener.onSuccess(booleanApiResponse);

  }
}
