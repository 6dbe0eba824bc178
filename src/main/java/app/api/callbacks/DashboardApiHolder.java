/*
 * Holds a DashboardApi instance in a public mutable field so it can be passed around.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.DashboardApi;

public class DashboardApiHolder {
    public DashboardApi dashboardApi;

    public DashboardApiHolder(DashboardApi api) {
        dashboardApi = api;
    }
}
