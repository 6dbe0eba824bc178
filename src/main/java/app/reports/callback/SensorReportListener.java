/*
 * Empty interface; TempSensorReportAdapter stores it and binds it to each row.
 */
package app.reports.callback;

public interface SensorReportListener {
}
