/*
 * Holds steps shared by the order tests; each takes the AppDriver and returns it so calls can
 * chain. scrollTo and menu act on whatever screen is on top. gatewayReturns needs WebViewActivity
 * on top and reads its webView, gatewayUrl and paymentDetails fields directly.
 */
package com.dorrimex.elvadex.orderhistory;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.github.clans.fab.FloatingActionMenu;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ccavenue.ui.ResponseJsBridge;

/** Steps the order and payment tests share. */
public final class OrderTestSteps {

    /** Scrolls the screen's list down, as a user does, until it shows the text. */
    static AppDriver scrollTo(AppDriver app, String text) {
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        // The loop stops once the text shows or once every position has been scrolled to. If the
        // text never shows, it still returns normally, and the caller's next step is what finds no
        // row.
        for (int i = 0; !app.shows(text) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // settle lets the list bind and lay out the newly reached rows before the text is
            // checked again.
            app.settle();
        }
        return app;
    }

    /** Opens the floating menu of an order's details, then taps the entry. */
    static AppDriver menu(AppDriver app, String entry) {
        ((FloatingActionMenu) app.view("menu")).open(false);
        // The menu opens without animation, so a single settle makes its entries tappable.
        return app.settle().tap(entry);
    }

    /**
     * On the payment page: waits until the order is posted to the gateway (after the RSA key came
     * back from the server), then plays the gateway sending the browser back to the order's
     * response handler, whose page text the page script hands to the app.
     */
    public static AppDriver gatewayReturns(AppDriver app) throws Exception {
        WebViewActivity pay = app.activity(WebViewActivity.class);
        // Until the client is set, the onPageFinished call below would have nothing to call.
        app.waitFor(() -> shadowOf(pay.webView).getWebViewClient() != null);
        // This checks only that the gateway URL was filled with something long, not what it
        // contains.
        assertTrue(pay.gatewayUrl.length() > 100);
        String handler = pay.paymentDetails.getRedirectUrl();
        // This pretends the browser finished loading the response handler's URL. The client
        // answers by loading a javascript: URL that asks the page script to call onStatusReceived,
        // which the next line checks.
        shadowOf(pay.webView).getWebViewClient().onPageFinished(pay.webView, handler);
        assertTrue(shadowOf(pay.webView).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.onStatusReceived"));
        // The shadow web view runs no script, so the test fetches the handler page itself. The
        // handler URL must therefore be reachable from the test process.
        String page = new String(new URL(handler).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The first pattern removes everything up to the body tag and from the closing body tag
        // on; (?s) lets "." span line breaks. The second removes the tags that remain, so
        // "<html><body><p>Failure</p></body></html>" becomes "Failure".
        String text = page.replaceAll("(?s)^.*<body[^>]*>|</body>.*$", "").replaceAll("<[^>]+>", "").trim();
        ((ResponseJsBridge) shadowOf(pay.webView).getJavascriptInterface("HTMLOUT")).onStatusReceived(text);
        // settle lets the app act on the status it was just handed.
        return app.settle();
    }

    private OrderTestSteps() {
    }
}
