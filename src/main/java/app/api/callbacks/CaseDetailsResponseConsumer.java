/*
 * Success side of the support case details request: the untyped item is cast to ApiResponse and
 * passed to the listener's onSuccess, which receives the whole envelope.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a SupportCaseRepository response to the listener unchanged, without inspecting it.
 */
public class CaseDetailsResponseConsumer implements Consumer {
    public final ResultCallback listener;

    public CaseDetailsResponseConsumer(SupportCaseRepository supportCaseRepository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never called.
        ApiResponse apiResponse = (ApiResponse) response;
        // A null item passes the cast and is delivered as null.
        this.listener.onSuccess(apiResponse);
    }
}
