/*
 * RxJava error Consumer that routes each Throwable through StringUtils.reportError with the
 * ResultCallback, unlike the sibling error consumers that call reportThrowable.
 */
package app.api.callbacks;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ThrowableDispatcher implements Consumer<Throwable> {

  public final ResultCallback callback;

  public ThrowableDispatcher(VendorManagementApiHolder vendorManagementApiHolder,
      ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    StringUtils.reportError(throwable, callback);
  }
}
