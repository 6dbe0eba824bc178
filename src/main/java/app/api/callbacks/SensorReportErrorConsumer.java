/*
 * RxJava error consumer that passes every throwable, with the stored ResultCallback, to
 * StringUtils.handleError for sensor-report requests.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class SensorReportErrorConsumer implements Consumer<Throwable> {

  public final ResultCallback listener;

  public SensorReportErrorConsumer(SensorReportRepository sensorReportRepository, ResultCallback listener){
    this.listener= listener;
  }

  @Override
  public void accept(Throwable throwable){
    // No HTTP code is checked here, so a 406 gets the same treatment as any other error.
    StringUtils.handleError(throwable,listener);

  }
}
