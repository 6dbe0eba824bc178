/*
 * RxJava success consumer that passes each emitted ApiResponse straight to the held
 * ResultCallback's onSuccess. The response is typed raw, so any payload is accepted.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class SeverityResponseRelay implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public SeverityResponseRelay(TyreApiClient repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse reportSeverityResponse) {
        callback.onSuccess(reportSeverityResponse);
    }
}
