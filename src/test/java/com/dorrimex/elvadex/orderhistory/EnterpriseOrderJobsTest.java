/*
 * Tests the enterprise user's order path. enterpriseOrder starts the app with the user type
 * changed from 1 to 5, confirms the enterprise history fragment is shown and opens one order's
 * details. The tests then continue through the details' floating menu to the invoice or to
 * payment. Payment runs from make payment through billing details to the gateway page and back,
 * with the gateway's answer played by OrderTestSteps.gatewayReturns.
 */
package com.dorrimex.elvadex.orderhistory;

import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.gatewayReturns;
import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.menu;
import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.scrollTo;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.orderhistory.payment.MakePaymentActivity;
import com.dorrimex.elvadex.orderhistory.payment.PaymentBillingDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.orderhistory.ui.EnterpriseOrderHistoryFragment;

/** Enterprise (user type 5) order history, details, invoice and payment. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseOrderJobsTest {

    /**
     * "Delivered" is the sign that the history has loaded, and "Amount due" is the sign that the
     * details have loaded. The driver returned is already on the order's details screen.
     */
    static AppDriver enterpriseOrder(String orderId) {
        AppDriver app = AppDriver.start("\"userType\": \"1\"", "\"userType\": \"5\"").login().drawer("Order history").waitFor("Delivered");
        assertTrue(app.fragments().get(0) instanceof EnterpriseOrderHistoryFragment);
        return scrollTo(app, orderId).tap(orderId).waitFor("Amount due");
    }

    @Test
    public void historyRowOpensDetailsWhoseUnpaidInvoiceIsExplained() {
        AppDriver app = enterpriseOrder("922");
        // The result is dropped, so the call only confirms that the details screen of this class
        // opened.
        app.activity(EnterpriseUserOrderDetailsActivity.class);
        assertTrue(app.screen(), app.shows("BlueDart") && app.shows("Amount paid"));
        menu(app, "Invoice");
        assertTrue(app.screen(), app.shows("Unable to download") && app.shows("All device are not configured yet"));
    }

    @Test
    public void paymentGoesThroughBillingDetailsToTheGatewayAndItsOutcomeShows() throws Exception {
        AppDriver app = menu(enterpriseOrder("922"), "Make payment");
        app.activity(MakePaymentActivity.class);
        app.tap("Make payment").activity(PaymentBillingDetailsActivity.class);
        // The billing details show the order's due amount before the gateway is reached.
        assertTrue(app.screen(), app.shows("Due amount") && app.shows("Rs. 3540.0"));
        app.tap("Make payment").activity(WebViewActivity.class);
        // After the gateway answers, the app returns to the make-payment screen and shows the
        // outcome there.
        gatewayReturns(app).activity(MakePaymentActivity.class);
        assertTrue(app.screen(), app.shows("Failure") && app.shows("Payment not completed"));
        // OK leads back to the history list, which must again be the enterprise fragment.
        app.tap("OK").waitFor("Delivered");
        assertTrue(app.fragments().get(0) instanceof EnterpriseOrderHistoryFragment);
    }
}
