/*
 * RxJava success consumer that casts each emitted item to PaginationResponseModel and forwards it
 * to the stored callback's onSuccess; a differently typed item raises ClassCastException.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.PaginationResponseModel;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

public class PaginationResponseForwarder implements Consumer {
    public final ResultCallback callback;

    public PaginationResponseForwarder(VehicleService vehicleService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        this.callback.onSuccess((PaginationResponseModel) result);
    }
}
