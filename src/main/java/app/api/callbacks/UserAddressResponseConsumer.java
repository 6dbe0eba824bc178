package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import h.a.z.Consumer;

/**
 * Rx success consumer for user-address responses.
 */
public class UserAddressResponseConsumer implements Consumer<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  /**
   * The service argument is ignored.
   */
  public UserAddressResponseConsumer(UserAddressService userAddressService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse) {
    // The response is forwarded without checking its result field.
    listener.onSuccess(booleanApiResponse);

  }
}
