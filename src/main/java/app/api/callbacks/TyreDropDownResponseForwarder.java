/*
 * Receives each ApiResponse holding an ArrayList of EntityIdAndValueModel from an RxJava stream
 * and passes it to callback.onSuccess in the same call. The Consumer is typed, so no cast is
 * needed, and the list is never opened.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the dropdown envelope of id-value pairs to the callback unchanged; the tyre client
 * argument is accepted but never stored or used.
 */
public class TyreDropDownResponseForwarder implements Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>> {
    /**
     * Final and set only in the constructor, so every dropdown response reaches the same callback.
     */
    public final ResultCallback callback;

    public TyreDropDownResponseForwarder(TyreApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> response) {
        // An empty list is forwarded the same way as a full one, since its contents are not read.
        callback.onSuccess(response);
    }
}
