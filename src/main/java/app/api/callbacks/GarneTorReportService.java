/*
 * Holds the GarneTorReportApi passed in, exposed as a public field; this class makes no requests
 * itself.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.GarneTorReportApi;

public class GarneTorReportService {
    public GarneTorReportApi garneTorReportApi;

    public GarneTorReportService(GarneTorReportApi garneTorReportApi) {
        this.garneTorReportApi = garneTorReportApi;
    }
}
