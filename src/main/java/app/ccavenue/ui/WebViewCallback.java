/*
 * Handles the reply that supplies the payment gateway URL. On success it stores the result as
 * gatewayUrl, closes the progress dialog and starts a new GatewayTask. On an HTTP error it closes
 * the dialog and shows the message for that code.
 */
package app.ccavenue.ui;

import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;

public class WebViewCallback extends ResultCallback<ApiResponse> {
    public final WebViewActivity activity;

    public WebViewCallback(WebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(ApiResponse response) {
        // The cast throws ClassCastException if result is not a String, and that happens before
        // the dialog is dismissed.
        activity.gatewayUrl = (String) response.result;
        activity.progressDialog.dismiss();
        activity.new GatewayTask().execute();
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        activity.progressDialog.dismiss();
        activity.showMessage(activity.getErrorMessage(httpErrorCode), MDToast.TYPE_ERROR);
    }
}
