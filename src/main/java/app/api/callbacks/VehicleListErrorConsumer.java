/*
 * Adapts RxJava error delivery to ResultCallback: every Throwable goes with the stored listener to
 * StringUtils.handleError, which decides what the listener receives.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Sends Rx errors from vehicle calls to the shared error handler.
 */
public class VehicleListErrorConsumer implements Consumer<Throwable> {
  public final ResultCallback listener;

  /**
   * The service argument is not stored.
   */
  public VehicleListErrorConsumer(VehicleService vehicleService, ResultCallback listener) {
    this.listener = listener;
  }

  /**
   * Declared as Consumer<Throwable>, so the argument needs no cast.
   */
  @Override
  public void accept(Throwable throwable) {
    StringUtils.handleError(throwable, listener);

  }
}
