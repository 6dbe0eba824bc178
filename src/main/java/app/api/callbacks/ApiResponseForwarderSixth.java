package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/** Returns the backend response unchanged. */
public class ApiResponseForwarderSixth implements Consumer<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    /**
     * The screen-access client argument is accepted but never stored, so this forwarder holds only
     * the callback reference.
     */
    public ApiResponseForwarderSixth(VehicleUtilityRepository client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<Boolean> response) {
        callback.onSuccess(response);
    }
}
