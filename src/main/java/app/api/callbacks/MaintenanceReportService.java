/*
 * Holds a maintenance-report API instance in a public field, for callers to use directly.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.MaintenanceReportApi;

public class MaintenanceReportService {
    public MaintenanceReportApi api;

    public MaintenanceReportService(MaintenanceReportApi api) {
        this.api = api;
    }
}
