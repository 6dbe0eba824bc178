/*
 * Reports each envelope passed to this RxJava Consumer as a success to the stored ResultCallback,
 * without looking at its status or content.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the untyped envelope to the callback as received; the vendor client argument is accepted
 * but never stored.
 */
public class DriverComplianceReportResponseForwarder implements Consumer<ApiResponse> {
    /**
     * The only state; final and set once.
     */
    public final ResultCallback callback;

    public DriverComplianceReportResponseForwarder(VendorManagementApiHolder client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}
