/*
 * Wraps a ResultCallback as an RxJava Consumer; accept forwards each ApiResponse to onSuccess on
 * whichever thread the subscription delivers it.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ApiResponseSink implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public ApiResponseSink(DriverApiClient apiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse apiResponse) throws Exception {
        callback.onSuccess(apiResponse);
    }
}
