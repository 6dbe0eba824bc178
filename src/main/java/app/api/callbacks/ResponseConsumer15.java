package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a JobCardService response to the listener unchanged.
 */
public class ResponseConsumer15 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer15(JobCardService jobCardService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}
