/*
 * Adapts an RxJava success emission carrying a Boolean ApiResponse to a ResultCallback by passing
 * the response through unchanged.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

public class FuelCutSuccessConsumer implements Consumer<ApiResponse<Boolean>> {
    public final ResultCallback<ApiResponse<Boolean>> callback;

    public FuelCutSuccessConsumer(VehicleService vehicleService,
                                    ResultCallback<ApiResponse<Boolean>> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<Boolean> booleanApiResponse) {
        // There is no null or status check here, so every emission reaches onSuccess, including
        // one whose payload is false.
        callback.onSuccess(booleanApiResponse);
    }
}
