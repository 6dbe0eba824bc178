package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

public class ApiResponseConsumer17 implements Consumer<ApiResponse> {

    public final ResultCallback<ApiResponse> callback;

    public ApiResponseConsumer17(VendorManagementApiHolder vendorManagementApiHolder, ResultCallback<ApiResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}
