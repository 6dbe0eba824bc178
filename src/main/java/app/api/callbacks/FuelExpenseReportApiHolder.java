/*
 * Wraps a FuelExpenseReportApi in a public, non-final field for other code to call through.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.FuelExpenseReportApi;

public class FuelExpenseReportApiHolder {
    public FuelExpenseReportApi api;

    public FuelExpenseReportApiHolder(FuelExpenseReportApi fuelExpenseReportApi) {
        this.api=fuelExpenseReportApi;
    }
}
