/*
 * Wraps one MainDashboardApi instance in a public field that stays reassignable after
 * construction.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.MainDashboardApi;

public class MainDashboardApiHolder {
    public MainDashboardApi api;

    public MainDashboardApiHolder(MainDashboardApi api) {
        this.api = api;
    }
}
