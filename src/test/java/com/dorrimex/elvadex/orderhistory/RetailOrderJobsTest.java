/*
 * Robolectric tests for retail order history: the list and its server-side search and sort, an
 * order's details, and what the details lead to. Those destinations are the invoice, the payment
 * gateway page with its bank helpers, the vehicle list with the plan dialog, accessories, payment
 * history and the relinking of devices whose configuration failed. Tests that need changed server
 * data pass AppDriver.start string pairs, the second of each pair a variant of the first, before
 * order logs in. order is the usual path in: it checks that the history fragment comes first,
 * scrolls to the order row and waits for the details' Grand total.
 */
package com.dorrimex.elvadex.orderhistory;

import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.gatewayReturns;
import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.menu;
import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.orderhistory.ui.PlanDetailsDialogFragment;
import app.orderhistory.ui.RetailOrderHistoryFragment;

/** Retail order history and what an order's details lead to. */
@RunWith(RobolectricTestRunner.class)
public class RetailOrderJobsTest {

    /**
     * Takes a driver that is started but not logged in, so callers can choose the server data
     * first; login happens here.
     */
    static AppDriver order(AppDriver app, String orderId) {
        app.login().drawer("Order history").waitFor("Delivered");
        // The history must be the retail fragment, first in the fragment list, before a row is
        // opened.
        assertEquals(RetailOrderHistoryFragment.class, app.fragments().get(0).getClass());
        // The row may be off screen, so it is scrolled into view before the tap.
        return scrollTo(app, orderId).tap(orderId).waitFor("Grand total");
    }

    @Test
    public void historyListsTheOrdersAndARowOpensItsDetails() {
        AppDriver app = order(AppDriver.start(), "922");
        app.activity(OrderDetailsActivity.class);
        // Order 922 shows its courier, tracking number and a Partly paid status.
        assertTrue(app.screen(), app.shows("BlueDart") && app.shows("BD55120") && app.shows("Partly paid"));
    }

    @Test
    public void orderWithNoPaymentYetOpensItsDetails() {
        // Two pairs: the status becomes Unpaid and the payment list, holding TXN922, becomes
        // empty; the details must still open.
        AppDriver app = order(AppDriver.start("\"paymentStatus\": \"Partly paid\"", "\"paymentStatus\": \"Unpaid\"", "\"paymentList\": [{\"refrenceId\": \"TXN922\",\n"
                + "        \"depositedDate\": \"2024-03-25\", \"amountDeposited\": \"3,540.00\"}]", "\"paymentList\": []"), "922");
        assertTrue(app.screen(), app.shows("BD55120") && app.shows("Unpaid"));
    }

    @Test
    public void historyIsSearchedAndSortedByTheServer() {
        AppDriver app = AppDriver.start().login().drawer("Order history").waitFor("922");
        MenuItem search = shadowOf(app.activity()).getOptionsMenu().findItem(R.id.action_search);
        // The search item is expanded before its SearchView takes a query; passing true submits
        // the query at once.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("DTDC", true);
        // The DTDC search leaves a single row, order 921.
        assertEquals(1, ((RecyclerView) app.settle().view("recyclerView")).getAdapter().getItemCount());
        assertTrue(app.screen(), app.shows("921"));
        // Collapsing the search ends it before the sort is tried.
        search.collapseActionView();
        app.settle().tap("Sort");
        ((Spinner) app.view("spinnerSortParam")).setSelection(1);
        // Position 1 picks the second sort parameter; with Ascending the list still shows 921.
        app.tap("Ascending").tap("OK");
        assertTrue(app.screen(), app.shows("921"));
    }

    @Test
    public void invoiceOfAPaidOrderDownloadsAndOfAnUnpaidOneIsExplained() {
        AppDriver app = menu(order(AppDriver.start(), "921"), "Invoice");
        // Order 921's invoice starts downloading at once.
        assertTrue(app.screen(), app.toasts().contains("Downloading"));
        app.back();
        menu(scrollTo(app, "922").tap("922").waitFor("Grand total"), "Invoice");
        // Order 922's invoice is refused with an explanation instead.
        assertTrue(app.screen(), app.shows("Unable to download") && app.shows("All device are not configured yet"));
    }

    @Test
    public void payBalanceOpensTheGatewayPageAndShowsItsOutcomeWhileTheOrderStaysUnpaid() throws Exception {
        AppDriver app = order(AppDriver.start("\"paymentStatus\": \"Partly paid\"", "\"paymentStatus\": \"Unpaid\""), "922");
        app.tap("Pay balance").activity(WebViewActivity.class);
        // gatewayReturns brings the app back from the gateway page to the order details, which
        // report a failed payment.
        gatewayReturns(app).activity(OrderDetailsActivity.class);
        assertTrue(app.screen(), app.shows("Failure") && app.shows("Payment not completed"));
        // OK leaves the details for the history list.
        app.tap("OK").waitFor("Delivered");
        assertEquals(RetailOrderHistoryFragment.class, app.fragments().get(0).getClass());
        scrollTo(app, "922").tap("922").waitFor("Grand total");
        assertTrue(app.screen(), app.shows("Unpaid"));
        // The server now marks 922 paid; reopening the history from the drawer fetches it again,
        // and Pay balance is gone.
        app.server.markOrderPaid(922);
        scrollTo(app.back().drawer("Order history").waitFor("Delivered"), "922").tap("922").waitFor("Grand total");
        assertFalse(app.screen(), app.shows("Pay balance"));
    }

    @Test
    public void orderVehiclesShowThePlanPriceAndAccessoriesAndPaymentsAreListed() {
        // The empty accessory list is swapped for one fuel sensor, FS-100, priced 4500 INR.
        AppDriver app = order(AppDriver.start("\"accessoryList\": []", "\"accessoryList\": [{\"accessoryTypeName\": \"Fuel sensor\","
                + " \"accessorySensorName\": \"FS-100\", \"price\": \"4500\", \"priceCurrency\": \"INR\", \"quantity\": \"1\"}]"), "921");
        menu(app, "Vehicles").activity(OrderVehicleListActivity.class);
        scrollTo(app, "Premium").tap("Premium");
        // Tapping the plan adds exactly one plan details dialog to the vehicle list screen.
        assertEquals(1, app.activity(OrderVehicleListActivity.class).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlanDetailsDialogFragment).count());
        // The plan price shows with its amount, and no text reads the bare prefix with nothing
        // after it.
        assertTrue(app.screen(), app.shows("Rs. 9000.00") && !app.shows("\"Rs. \""));
        // Two backs close the dialog and the vehicle list, returning to the details for the next
        // menu entry.
        menu(app.back().back(), "Accessories").activity(OrderAccessoryListActivity.class);
        assertTrue(app.screen(), app.shows("FS-100"));
        menu(app.back(), "Payment history").activity(OrderPaymentHistoryActivity.class);
        assertTrue(app.screen(), app.shows("TXN921") && app.shows("Rs. 28,320.00"));
    }

    @Test
    public void configFailedDeviceIsRelinkedAfterItsFieldsPassTheChecks() {
        AppDriver app = order(AppDriver.start("\"orderStatus\": \"Delivered\"", "\"orderStatus\": \"Config Fail\""), "921");
        app.tap("Update devices").activity(EditConfigFailedActivity.class);
        // Both the short IMEI and this mobile number are rejected, each with its own message.
        app.tap("Update").type("IMEI number", "12345").type("Mobile number", "0987654321").tap("Save");
        assertTrue(app.screen(), app.shows("Enter the 15 digit IMEI no.") && app.shows("Enter a 10 to 13 digit mobile no."));
        // A 15-digit IMEI and a 10-digit mobile number starting with 9 pass and are saved.
        app.type("IMEI number", "358240051111110").type("Mobile number", "9812345678").tap("Save");
        assertTrue(app.screen(), app.toasts().contains("Vehicle config updated"));
        app.back().tap("Update devices");
        // Once relinked, the devices are reported as all updated instead of being offered again.
        assertTrue(app.screen(), app.toasts().contains("You have already updated all devices"));
        scrollTo(app.back().drawer("Order history").waitFor("Delivered"), "921").tap("921").waitFor("Grand total");
        // Reloaded from the drawer, the order no longer carries the failed status or the update
        // button.
        assertFalse(app.screen(), app.shows("Config Fail") || app.shows("Update devices"));
    }

    @Test
    public void eachConfigFailedRowScrolledInAfterAnUpdateOffersUpdate() {
        String linked = "\"orderId\": 921, \"orderType\": \"New\", \"fuelCutStatus\"";
        // failed is linked with configFailed true put in front of fuelCutStatus.
        String failed = linked.replace("\"fuelCutStatus\"", "\"configFailed\": true, \"fuelCutStatus\"");
        // The first pair sets Config Fail; the remaining pairs match vehicle entry fragments, one
        // of them for order 922, to the failed form.
        AppDriver app = order(AppDriver.start("\"orderStatus\": \"Delivered\"", "\"orderStatus\": \"Config Fail\"", linked, failed, linked, failed,
                linked.replace("921", "922"), failed), "921");
        app.tap("Update devices").activity(EditConfigFailedActivity.class);
        app.tap("Update").type("IMEI number", "358240051111110").type("Mobile number", "9812345678").tap("Save");
        // The list is dragged after the update so further rows scroll into view and are bound
        // anew.
        String screen = app.drag("recyclerView", -2000).screen();
        // Splitting on each pattern and comparing the piece counts checks that every row showing
        // an IMEI field also shows an Update button.
        assertEquals(screen, screen.split("\\{IMEI number").length, screen.split("\\[Update #btnUpdate]").length);
    }

    @Test
    public void bankPagesInTheGatewayOfferTheOtpPanelAndTheCitiNote() throws Exception {
        AppDriver app = order(AppDriver.start("\"paymentStatus\": \"Partly paid\"", "\"paymentStatus\": \"Unpaid\""), "922").tap("Pay balance");
        WebViewActivity pay = app.activity(WebViewActivity.class);
        // The page's WebViewClient is awaited before the test calls it directly.
        app.waitFor(() -> shadowOf(pay.webView).getWebViewClient() != null);
        // Calling onPageFinished by hand reports an OTP page address as loaded.
        shadowOf(pay.webView).getWebViewClient().onPageFinished(pay.webView, "https://bank.example/acs/otp");
        Thread.sleep(1200);
        app.waitFor("Approve OTP");
        assertTrue(app.screen(), app.shows("Enter the one-time password your bank sent you"));
        // OK dismisses the prompt; Approve OTP then loads a javascript: address that acts on the
        // page's focused element.
        app.tap("OK").tap("Approve OTP");
        assertTrue(shadowOf(pay.webView).getLastLoadedUrl().startsWith("javascript:if(document.activeElement)"));
        // A Citi Bank address raises the Citi note, which Close removes.
        shadowOf(pay.webView).getWebViewClient().onPageFinished(pay.webView, "https://www.citibank.co.in/acs");
        assertTrue(app.settle().screen(), app.shows("Citi Bank: confirm the payment"));
        assertFalse(app.tap("Close").screen(), app.shows("Citi Bank: confirm the payment"));
    }
}
