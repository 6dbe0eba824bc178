package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a TyreApiClient response to the listener unchanged.
 */
public class ResponseConsumer5 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer5(TyreApiClient tyreApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}
