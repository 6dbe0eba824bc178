/*
 * Declares no methods; FuelExpenseReportAdapter sets it as owner on each row binding.
 */
package app.report.listener;

public interface FuelExpenseClickListener {
}
