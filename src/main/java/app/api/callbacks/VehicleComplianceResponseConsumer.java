/*
 * Adapts RxJava success delivery to ResultCallback: each emitted value is cast to ApiResponse and
 * given to onSuccess of the listener captured at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a VendorManagementApiHolder response to the listener unchanged, without inspecting it.
 */
public class VehicleComplianceResponseConsumer implements Consumer {
    public final ResultCallback listener;

    /**
     * Only the listener is kept; the VendorManagementApiHolder argument is not stored.
     */
    public VehicleComplianceResponseConsumer(VendorManagementApiHolder vendorManagementApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}
