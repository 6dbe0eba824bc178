/*
 * RxJava error consumer that casts each received value to Throwable and hands it, together with
 * its stored result callback, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

public class DefaultTrueErrorConsumer implements Consumer {

    public final ResultCallback callback;

    public DefaultTrueErrorConsumer(VehicleService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        ApiResponse<Boolean> t = new ApiResponse<>();
        t.result = Boolean.TRUE;
        // The cast is unchecked, so a value that is not a Throwable throws ClassCastException
        // before handleError runs.
        StringUtils.handleError((Throwable) throwable, callback);
    }
}
