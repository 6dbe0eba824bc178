/*
 * Receives the gateway's transaction status text from the WebView page as a JavaScript interface.
 * It parses the text into a TransactionResponseModel with Gson. It then returns the model to the
 * activity's caller as an OK result and finishes the activity. WebView invokes such methods on its
 * own background thread, not the main thread.
 */
package app.ccavenue.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.models.TransactionResponseModel;

public class ResponseJsBridge {
    public final WebViewActivity.GatewayTask host;

    public ResponseJsBridge(WebViewActivity.GatewayTask host) {
        this.host = host;
    }

    // Called from the page's JavaScript with the transaction status JSON
    @JavascriptInterface
    public void onStatusReceived(String transactionStatusJson) {
        // Any parse or runtime failure is only logged, so the activity stays open with no result
        // set.
        try {
            Gson gson = new Gson();
            // Text that is not valid JSON for the model makes Gson throw, and control lands in the
            // catch.
            TransactionResponseModel statusResponseModel = gson.fromJson(transactionStatusJson, TransactionResponseModel.class);
            String responseMessage = transactionStatusJson.toString();
            if (TextUtils.isEmpty(responseMessage)) {
                responseMessage = "Null Message";
            }
            Intent intent = new Intent();
            intent.putExtra("transactionResponseModel", statusResponseModel);
            host.activity.setResult(Activity.RESULT_OK, intent);
            host.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("Logs", "-------------- Error : " + e);
        }
    }
}
