/*
 * RxJava success consumer that passes every ApiResponse it receives, unchanged and of any payload
 * type, to the held ResultCallback through onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class ConfigResponseRelay implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public ConfigResponseRelay(JobCardService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}
