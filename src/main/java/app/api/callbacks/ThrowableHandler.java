/*
 * RxJava error Consumer that passes each Throwable with the ResultCallback to
 * StringUtils.reportThrowable.
 */
package app.api.callbacks;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ThrowableHandler implements Consumer<Throwable> {

  public final ResultCallback callback;

  public ThrowableHandler(ReportsApiHolder reportsApiHolder, ResultCallback callback) {
    this.callback = callback;
  }

  /**
   * Same effect as the other constructor: either way only the callback is stored and accept
   * behaves identically.
   */
  public ThrowableHandler(TripService tripService, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    StringUtils.reportThrowable(throwable, callback);
  }
}
