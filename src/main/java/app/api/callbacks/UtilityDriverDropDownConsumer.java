/*
 * Links an RxJava success stream of ApiResponse values to ResultCallback, calling onSuccess once
 * per emitted value with the callback captured at construction.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer that forwards each ApiResponse to the result callback unchanged.
 */
public class UtilityDriverDropDownConsumer implements Consumer<ApiResponse> {
    public final ResultCallback resultCallback;

    /**
     * The client argument is ignored; only the callback is retained.
     */
    public UtilityDriverDropDownConsumer(DriverApiClient apiClient, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * The parameter type already guarantees an ApiResponse, so unlike the raw-type consumers there
     * is no cast.
     */
    @Override
    public void accept(ApiResponse result) {
        resultCallback.onSuccess(result);
    }
}
