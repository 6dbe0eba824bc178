/*
 * Typed success consumer taking a raw ApiResponse: accept forwards it to the callback's onSuccess
 * without reading it, so no cast is involved and any payload type passes.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the envelope to the callback unchanged; the sensor report repository argument is accepted
 * but never stored.
 */
public class SelbeViaReportsResponseForwarder implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public SelbeViaReportsResponseForwarder(SensorReportRepository client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}
