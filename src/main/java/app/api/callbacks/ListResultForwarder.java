package app.api.callbacks;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Success consumer for an RxJava stream that emits a bare ArrayList: each list goes unchanged to
 * the ResultCallback's onSuccess, with no ApiResponse envelope to unwrap.
 */
public class ListResultForwarder implements Consumer<ArrayList> {
    public final ResultCallback resultCallback;

    public ListResultForwarder(VehicleGroupApiHolder sourceApiHolder, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(ArrayList vehicleGroups) {
        resultCallback.onSuccess(vehicleGroups);
    }
}
