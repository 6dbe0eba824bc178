package com.dorrimex.elvadex.reports;

import static com.dorrimex.elvadex.reports.ReportSteps.custom;
import static com.dorrimex.elvadex.reports.ReportSteps.pick;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the report filters make before they ask the server, and what the reports show when it fails. */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterRulesTest {

    @Test
    public void customRangeNeedsBothDatesInOrderAVehicleAndAtMost31Days() {
        AppDriver app = ReportJobsTest.report("Mileage report").tap("Custom").tap("Apply");
        assertTrue(app.shows("Select from date") && app.shows("Select to date") && app.toasts().contains("Select vehicle"));
        pick(app, "spVehicleNo", "MH12AB1234");
        custom(app, 40, 0).tap("Apply");
        assertTrue(app.toasts().contains("The date range can be at most 31 days"));
        custom(app, 1, 3).tap("Apply");
        assertTrue(app.shows("To date must be after from date") && app.shows("Apply"));
    }

    @Test
    public void distanceRangeMustEndBeforeToday() {
        AppDriver app = ReportJobsTest.report("Distance report");
        ReportSteps.range(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows("Select past date") && app.shows("Apply"));
    }

    @Test
    public void sensorGraphNeedsAStartDateAndTheNumberOfPoints() {
        AppDriver app = SensorReportJobsTest.report("Fuel sensor", "MH12AB1234").tap("Apply").tap("Report").tap("Show graph");
        assertTrue(app.shows("Select start date") && app.toasts().contains("Select graph no of points"));
    }

    @Test
    public void reportWithoutTheServerOffersToTryAgain() {
        AppDriver app = ReportJobsTest.report("Moving overview");
        app.server.stop();
        app.tap("Apply");
        assertTrue(app.shows("No internet connection") && app.shows("Try again"));
    }

    @Test
    public void advanceGeoFenceAndDistanceReportsNeedTheirAccess() {
        AppDriver app = ReportSteps.open("nav_reports", "19, 20, 21, 26, 27, 30, 31", "19, 20, 27, 30, 31");
        assertTrue(app.shows("Moving overview"));
        assertFalse(app.shows("Advance geo fence details") || app.shows("Distance report"));
    }
}
