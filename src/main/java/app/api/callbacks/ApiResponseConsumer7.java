package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Success handler; casts the emitted item to ApiResponse, so another type throws
 * ClassCastException.
 */
public class ApiResponseConsumer7  implements h.a.z.f_2 {
    public final ResultCallback callback;

    public ApiResponseConsumer7(UserAddressService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        ApiResponse response = (ApiResponse) o;
        callback.onSuccess(response);
    }
}
