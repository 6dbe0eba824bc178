/*
 * RxJava success consumer that passes each emitted ApiResponse<Boolean> unchanged to the stored
 * ResultCallback's onSuccess. It handles only emitted items; error signals never reach it.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class AccountResponseConsumer implements Consumer<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  public AccountResponseConsumer(AccountService accountService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse) {
    // Neither result nor errorMessage is checked here, so a false result still arrives through
    // onSuccess.
    listener.onSuccess(booleanApiResponse);

  }
}
