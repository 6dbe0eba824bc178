/*
 * Adapts an RxJava success stream to a ResultCallback<ApiResponse>, passing each value unchanged
 * to onSuccess; the holder argument is not kept.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

public class VendorListResponseConsumer implements Consumer<ApiResponse> {

    public final ResultCallback<ApiResponse> callback;

    public VendorListResponseConsumer(VendorManagementApiHolder vendorManagementApiHolder, ResultCallback<ApiResponse> callback) {
        this.callback = callback;
    }

    /**
     * Both types are parameterized with ApiResponse, so no cast is needed.
     */
    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}
