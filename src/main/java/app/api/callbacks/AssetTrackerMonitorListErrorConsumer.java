/*
 * Error side of the asset tracker monitor list request: the received object is cast to Throwable
 * and passed with the stored callback to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error handler that routes the throwable through StringUtils.handleError; the repo argument is
 * not kept.
 */
public class AssetTrackerMonitorListErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public AssetTrackerMonitorListErrorConsumer(AssetTrackerApiHolder repo, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // A non-Throwable argument throws ClassCastException.
        StringUtils.handleError((Throwable) throwable,callback);
    }
}
