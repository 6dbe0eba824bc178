/*
 * Drives the payment gateway WebView. It keeps the activity's currentUrl in step with navigation
 * and shows load errors as a toast. When a page finishes, it asks the status page to call the
 * JavaScript bridge or mounts CitiBankAuthFragment once. All state it reads and changes lives on
 * the host task's activity.
 */
package app.ccavenue.ui;

import android.app.FragmentTransaction;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

public class CcavWebViewClient extends WebViewClient {
    public final WebViewActivity.GatewayTask host;

    public CcavWebViewClient(WebViewActivity.GatewayTask host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        host.activity.currentUrl = url;
        // Returning false lets the WebView load the URL itself; this method only records the URL.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        host.activity.showMessage("Oh no! " + description, MDToast.TYPE_ERROR);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(host.activity.webView, url);

        // This is a substring test, so the path can appear anywhere in the URL, including the
        // query string.
        if (url.contains("/ccavResponseHandler.jsp")) {
            // The response handler's page is the transaction status JSON; the bridge parses it.
            host.activity.webView.loadUrl("javascript:window.HTMLOUT.onStatusReceived" +
                    "(document.body.innerText);");
        }

        // citiAuthCount limits the fragment to one per activity, and the check only passes on
        // KitKat or newer. handlePageUrl runs on every finished page until the fragment has been
        // added, including the page that adds it. After that the count is 1 and the whole branch
        // is skipped.
        if (host.activity.citiAuthCount < 1 && host.activity.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            if (host.activity.isCitiTransactionPage(url)) {
                CitiBankAuthFragment citiBankAuthFragment = new CitiBankAuthFragment();
                FragmentTransaction transaction = host.activity.fragmentManager.beginTransaction();
                transaction.add(R.id.otp_frame, citiBankAuthFragment, "CitiBankAuthFrag");
                transaction.commit();

                host.activity.citiAuthCount++;
            }
            host.activity.handlePageUrl(url);
        }

        host.activity.currentUrl = url;
    }
}
