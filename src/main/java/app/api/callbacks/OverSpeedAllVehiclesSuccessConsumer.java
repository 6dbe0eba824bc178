/*
 * Raw RxJava success consumer that casts each emission to ApiResponse and passes it unchanged to
 * the stored callback's onSuccess. The class-level unchecked suppression covers the call on the
 * raw ResultCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class OverSpeedAllVehiclesSuccessConsumer implements Consumer {
    /**
     * Final and set once from the constructor.
     */
    public final ResultCallback callback;

    /**
     * The ReportsApiHolder argument is ignored; only the callback is kept.
     */
    public OverSpeedAllVehiclesSuccessConsumer(final ReportsApiHolder reportsApiHolder, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // Unchecked cast: the emission must be an ApiResponse.
        ApiResponse response = (ApiResponse) t;
        callback.onSuccess(response);
    }
}
