/*
 * Typed Consumer<Throwable> that keeps one listener and needs no cast. accept passes each failure
 * with that listener to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Routes Rx errors from report calls to the shared error handler.
 */
public class PaginationStayErrorConsumer implements Consumer<Throwable> {
  /**
   * Final and assigned only in the constructor.
   */
  public final ResultCallback listener;

  /**
   * The holder argument is not stored.
   */
  public PaginationStayErrorConsumer(ReportsApiHolder reportsApiHolder, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(Throwable throwable) {
    StringUtils.handleError(throwable, listener);

  }
}
