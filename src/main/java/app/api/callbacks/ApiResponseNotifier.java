/*
 * Success consumer for an RxJava subscription: every emitted ApiResponse is handed as is to the
 * ResultCallback's onSuccess, so the envelope is never unwrapped or checked here.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ApiResponseNotifier implements Consumer<ApiResponse> {
    public final ResultCallback resultCallback;

    public ApiResponseNotifier(VehicleService loadNewerVehicles, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(ApiResponse arrayListApiResponse) {
        resultCallback.onSuccess(arrayListApiResponse);
    }
}
