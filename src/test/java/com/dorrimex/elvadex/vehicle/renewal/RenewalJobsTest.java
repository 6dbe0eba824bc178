package com.dorrimex.elvadex.vehicle.renewal;

import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elvadex.renewal.ExpiredVehicleFragment;
import elvadex.renewal.ExpiredVehiclesFragment;
import elvadex.renewal.PlanFeaturesFragment;
import elvadex.renewal.PlanListFragment;
import elvadex.renewal.PlanListFragment2;

/** Renewal of expired vehicles and the plans on offer (jobs.md area 10). */
@RunWith(RobolectricTestRunner.class)
public class RenewalJobsTest {

    /** Signs in and taps the dashboard's expired-subscription slice (MH12EF9012 expired in March 2025). */
    static AppDriver expiredVehicles() {
        AppDriver app = AppDriver.loggedIn();
        PieChart chart = (PieChart) app.view("pieChartPlanOverview");
        app.waitFor(() -> chart.getData() != null);
        PieDataSet slices = chart.getData().getDataSet();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            Object code = slices.getEntryForIndex(i).getData();
            if (Integer.valueOf(7).equals(code) || Integer.valueOf(8).equals(code)) {
                chart.highlightValue(new Highlight(i, 0, 0), true);
                break;
            }
        }
        app.settle().activity(ExpiredSubscriptionVehiclesActivity.class);
        assertTrue(app.screen(), app.fragments().get(0) instanceof ExpiredVehiclesFragment);
        return app.waitFor("MH12EF9012");
    }

    @Test
    public void expiredVehicleIsPricedWithItsPlanAndGoesOnToTheBillingAddress() {
        AppDriver app = expiredVehicles().tap("MH12EF9012");
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof ExpiredVehicleFragment);
        app.tap("Renew now").waitFor(() -> app.fragments().get(app.fragments().size() - 1) instanceof PlanListFragment);
        assertTrue(app.screen(), app.shows("Rs. 7,080.00"));
        app.tap("Make payment").activity(ChangeAddressActivity.class);
    }

    @Test
    public void plansOnOfferListAndShowTheirFeatures() {
        AppDriver app = expiredVehicles().tap("Select plan");
        app.activity(PlanListWithDetailsActivity.class);
        assertTrue(app.fragments().get(0) instanceof PlanListFragment2);
        app.waitFor("Premium").tap("Premium");
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof PlanFeaturesFragment);
        assertTrue(app.screen(), app.shows("Live tracking"));
    }
}
