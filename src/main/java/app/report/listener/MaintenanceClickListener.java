/*
 * Declares no methods; MaintenanceReportAdapter sets it as view model on each row binding.
 */
package app.report.listener;

public interface MaintenanceClickListener {
}
