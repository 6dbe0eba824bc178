/*
 * Typed RxJava error consumer that keeps one listener and passes each Throwable with it to
 * StringUtils.handleThrowable. No cast is needed.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Vehicle utility errors use handleThrowable, not handleError as other consumers do.
 */
public class NotificationErrorConsumer implements Consumer<Throwable> {
  /**
   * Final, so all errors from this instance go to this listener.
   */
  public final ResultCallback listener;

  /**
   * The repository argument is ignored.
   */
  public NotificationErrorConsumer(VehicleUtilityRepository vehicleUtilityRepository, ResultCallback listener) {
    this.listener = listener;
  }


  @Override
  public void accept(Throwable throwable) {
    StringUtils.handleThrowable(throwable, listener);

  }
}
