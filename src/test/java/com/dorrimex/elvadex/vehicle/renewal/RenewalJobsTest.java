/*
 * Tests of the renewal flow for expired vehicles and asset trackers. expiredVehicles reaches the
 * expired list through the dashboard's pie chart. monitorRow opens a monitor row with the same
 * steps as MonitorJobsTest, but taps asset trackers by their text. payAndSeeItFail goes through
 * the billing address and the gateway's web page, then uses OrderTestSteps.gatewayReturns to come
 * back with an unpaid result. The tests check plan prices and that vehicles and trackers remain
 * expired afterwards.
 */
package com.dorrimex.elvadex.vehicle.renewal;

import static com.dorrimex.elvadex.orderhistory.OrderTestSteps.gatewayReturns;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.home.HomeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.MonitorFragment;
import elvadex.renewal.ExpiredVehicleFragment;
import elvadex.renewal.ExpiredVehiclesFragment;
import elvadex.renewal.PlanFeaturesFragment;
import elvadex.renewal.PlanListFragment;
import elvadex.renewal.PlanListFragment2;

/** Renewal of expired vehicles and asset trackers, and the plans on offer. */
@RunWith(RobolectricTestRunner.class)
public class RenewalJobsTest {

    /** Signs in and taps the dashboard's expired-subscription slice (MH12EF9012 expired in March 2025). */
    static AppDriver expiredVehicles() {
        AppDriver app = AppDriver.loggedIn();
        PieChart chart = (PieChart) app.view("pieChartPlanOverview");
        // The slices can only be read once the chart has data.
        app.waitFor(() -> chart.getData() != null);
        PieDataSet slices = chart.getData().getDataSet();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            Object code = slices.getEntryForIndex(i).getData();
            // Integer.valueOf(...).equals handles slices whose data is null or not an Integer;
            // only the first slice with data 7 or 8 is used.
            if (Integer.valueOf(7).equals(code) || Integer.valueOf(8).equals(code)) {
                // Highlight takes the entry index as x, with data set 0. Passing true calls the
                // chart's selection listener as a user tap would.
                chart.highlightValue(new Highlight(i, 0, 0), true);
                break;
            }
        }
        app.settle().activity(ExpiredSubscriptionVehiclesActivity.class);
        assertTrue(app.screen(), app.fragments().get(0) instanceof ExpiredVehiclesFragment);
        return app.waitFor("MH12EF9012");
    }

    /** Opens Monitor on a category (1 vehicles, 2 asset trackers) and taps the row. */
    public static AppDriver monitorRow(AppDriver app, int category, String row) {
        MonitorFragment monitor = (MonitorFragment) app.drawer("nav_monitor").fragments().get(0);
        // Waits until category is a valid index on the category spinner, as monitor does.
        app.waitFor(() -> monitor.binding.spinnerOne.getCount() > category);
        monitor.binding.spinnerOne.setSelection(category);
        Spinner status = monitor.binding.spinnerTwo;
        for (int i = 0; category == 1 && !app.settle().shows(row) && i < status.getCount(); i++) status.setSelection(i);
        // Asset trackers are opened by tapping their text.
        if (category == 2) return app.waitFor(row).tap(row);
        ExpandableListView list = monitor.binding.expandableList;
        View v = app.waitFor(row).view(row);
        while (v.getParent() != list) v = (View) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        return app.settle();
    }

    /** From the price summary: billing address, the gateway's page, its unpaid outcome; OK closes the renewal. */
    static AppDriver payAndSeeItFail(AppDriver app) throws Exception {
        // The first Make payment on the summary opens the billing address; the second, there,
        // opens the gateway page.
        app.tap("Make payment").activity(ChangeAddressActivity.class);
        app.tap("Make payment").activity(WebViewActivity.class);
        gatewayReturns(app);
        // After the gateway returns, the plan list is back on top with the failure shown.
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof PlanListFragment);
        assertTrue(app.screen(), app.shows("Failure") && app.shows("Payment not completed"));
        return app.tap("OK");
    }

    @Test
    public void expiredVehicleIsPricedWithItsPlanAndPaidAtTheGatewayButStaysExpired() throws Exception {
        AppDriver app = expiredVehicles().tap("MH12EF9012");
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof ExpiredVehicleFragment);
        app.tap("Renew now").waitFor(() -> app.fragments().get(app.fragments().size() - 1) instanceof PlanListFragment);
        assertTrue(app.screen(), app.shows("Rs. 7,080.00"));
        // After OK the expired count is still 1.
        payAndSeeItFail(app).waitFor("Expired 1");
    }

    @Test
    public void expiredTrackerOnTheMonitorIsRenewedWithItsPlanButStaysExpired() throws Exception {
        String due = "\"deviceDueDate\": \"2030-01-31\", \"planId\": 12, \"iconId\": 5";
        // In the second text the year of deviceDueDate is moved back, so the tracker is expired in
        // the server data.
        AppDriver app = monitorRow(AppDriver.start(due, due.replace("2030", "2025")).login(), 2, "Generator GS-7");
        assertTrue(app.screen(), app.shows("expired on"));
        app.tap("Renew now").activity(ExpiredSubscriptionAssetTrackerActivity.class);
        app.waitFor("921").tap("Select plan").activity(PlanListWithDetailsActivity.class);
        // Going back from the plan list returns to the tracker renewal activity.
        app.waitFor("Premium").back().activity(ExpiredSubscriptionAssetTrackerActivity.class);
        app.tap("Generator GS-7").tap("Renew now").waitFor("Rs. 10,620.00");
        payAndSeeItFail(app).activity(HomeActivity.class);
        // After the failed payment, the tracker on the monitor is still expired.
        assertTrue(app.tap("Generator GS-7").screen(), app.shows("expired on"));
    }

    @Test
    public void plansOnOfferListAndShowTheirFeatures() {
        AppDriver app = monitorRow(AppDriver.loggedIn(), 1, "MH12EF9012").tap("Renew now");
        app.activity(ExpiredSubscriptionVehiclesActivity.class);
        app.waitFor("MH12EF9012").tap("Select plan");
        app.activity(PlanListWithDetailsActivity.class);
        // The plan list in this activity is PlanListFragment2, not PlanListFragment.
        assertTrue(app.fragments().get(0) instanceof PlanListFragment2);
        app.waitFor("Premium").tap("Premium");
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof PlanFeaturesFragment);
        assertTrue(app.screen(), app.shows("Live tracking"));
    }
}
