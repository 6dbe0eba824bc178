package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.ReportsApi;

/**
 * Holds the Retrofit reports service.
 */
public class ReportsApiHolder {

    /**
     * Retrofit service used for report requests.
     */
    public ReportsApi reportsApi;

    /**
     * Builds the holder with the Retrofit report service.
     */
    public ReportsApiHolder(ReportsApi reportsApi) {
        // The field is public and not final, so callers may replace the service after
        // construction.
        this.reportsApi = reportsApi;
    }
}
