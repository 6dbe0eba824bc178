package app.api.callbacks;

import app.api.handlers.ResultCallback;

import java.util.ArrayList;

/**
 * Success handler that forwards a raw ArrayList; any other type throws ClassCastException.
 */
public class ListConsumer implements h.a.z.f_2 {
    public final ResultCallback callback;

    public ListConsumer(AssetTrackerApiHolder repo, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        ArrayList list = (ArrayList) o;
        callback.onSuccess(list);
    }

}
