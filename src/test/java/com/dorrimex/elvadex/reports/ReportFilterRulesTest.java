/*
 * Covers the checks that report filters make before asking the server. It also covers what reports
 * show when the server is stopped, refuses the request or finds nothing. Other tests check that
 * entries hide without their access ids and look at the spreadsheet download. Reports are opened
 * through ReportJobsTest.report and SensorReportJobsTest.report, and filled with ReportSteps'
 * pickers.
 */
package com.dorrimex.elvadex.reports;

import static com.dorrimex.elvadex.reports.ReportSteps.custom;
import static com.dorrimex.elvadex.reports.ReportSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks the report filters make before they ask the server, what the reports show when it
 * fails, refuses or finds nothing, and the file formats of a download.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterRulesTest {

    @Test
    public void customRangeNeedsBothDatesInOrderAVehicleAndAtMost31Days() {
        // Applying Custom with nothing picked flags both dates on the form and the missing vehicle
        // in a toast.
        AppDriver app = ReportJobsTest.report("Mileage report").tap("Custom").tap("Apply");
        assertTrue(app.shows("Select from date") && app.shows("Select to date") && app.toasts().contains("Select vehicle"));
        pick(app, "spVehicleNo", "MH12AB1234");
        // From 40 days ago to today is more than 31 days.
        custom(app, 40, 0).tap("Apply");
        assertTrue(app.toasts().contains("The date range can be at most 31 days"));
        // A to date 3 days back, before a from date 1 day back, is refused, and the filter stays
        // open with Apply still showing.
        custom(app, 1, 3).tap("Apply");
        assertTrue(app.shows("To date must be after from date") && app.shows("Apply"));
    }

    @Test
    public void geoFenceFilterNeedsAFenceAndAVehicleAndTellsOfAnExpiredOne() {
        AppDriver app = ReportJobsTest.report("Geo fence report").tap("Apply");
        assertTrue(app.toasts().contains("Select fence") && app.toasts().contains("Select vehicle"));
        pick(app, "spVehicleNo", "MH12EF9012");
        // The expired subscription is reported as soon as the vehicle is picked, before Apply.
        assertTrue(app.shows("Subscription of MH12EF9012 expired on 31 Mar 2025"));
    }

    @Test
    public void distanceRangeMustEndBeforeToday() {
        AppDriver app = ReportJobsTest.report("Distance report");
        // A range ending today (0 days ago) is refused, while distanceListsTheDaysAndSavesThePdf
        // passes with a range from 3 to 1 days ago.
        ReportSteps.range(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows("Select past date") && app.shows("Apply"));
    }

    @Test
    public void sensorGraphNeedsAStartDateAndTheNumberOfPoints() {
        // The steps open the fuel sensor report, apply its filter, switch to the Report view and
        // ask for a graph with no start date or number of points.
        AppDriver app = SensorReportJobsTest.report("Fuel sensor", "MH12AB1234").tap("Apply").tap("Report").tap("Show graph");
        assertTrue(app.shows("Select start date") && app.toasts().contains("Select graph no of points"));
    }

    @Test
    public void reportWithoutTheServerOffersToTryAgain() {
        AppDriver app = ReportJobsTest.report("Moving overview");
        // Stopping the server before Apply makes the request fail, so the report offers "Try
        // again".
        app.server.stop();
        app.tap("Apply");
        assertTrue(app.shows("No internet connection") && app.shows("Try again"));
    }

    @Test
    public void advanceGeoFenceAndDistanceReportsNeedTheirAccess() {
        // The pair drops 21 and 26 from the access ids, and the two entries vanish while "Moving
        // overview" stays.
        AppDriver app = ReportSteps.open("nav_reports", "19, 20, 21, 26, 27, 30, 31", "19, 20, 27, 30, 31");
        assertTrue(app.shows("Moving overview"));
        assertFalse(app.shows("Advance geo fence details") || app.shows("Distance report"));
    }

    @Test
    public void emptyResultSaysNoRecordsAndOffersNoDownload() {
        AppDriver app = ReportJobsTest.report("Stay report");
        // A range from yesterday to today has rows.
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 1, 0).tap("Apply");
        assertFalse(app.shows("No records found"));
        app.tap("action_filter");
        // The filter is reopened from the action bar, and a range from 10 to 5 days ago has none.
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 10, 5).tap("Apply");
        assertTrue(app.shows("No records found"));
        // Neither a download offer nor any of yesterday's rows remains from the earlier result.
        assertFalse(app.shows("Download") || app.shows(ReportSteps.day(1)));
    }

    @Test
    public void spreadsheetDownloadSavesTheRowsAsASheet() throws Exception {
        AppDriver app = ReportJobsTest.report("Moving overview").tap("Apply");
        String sheet = new String(ReportSteps.download(app, "XLSX"), StandardCharsets.UTF_8);
        // The last intent sent outside the app is the create-document request, and its type and
        // title name the spreadsheet format.
        Intent pickFile = app.outside.get(app.outside.size() - 1);
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", pickFile.getType());
        assertTrue(pickFile.getStringExtra(Intent.EXTRA_TITLE).endsWith(".xlsx"));
        // The bytes are read as text, and each vehicle number must appear followed by a tab.
        assertTrue(sheet, sheet.contains("MH12AB1234\t") && sheet.contains("MH14CD5678\t"));
    }

    @Test
    public void serverRefusesASensorReportToASubUserWithoutTheRight() {
        // The pair turns the user into type 2 with its own access ids. Going through
        // ReportSteps.start resets Glide for this extra app start.
        AppDriver app = ReportSteps.start("\"userType\": 2,", "\"userType\": 2, \"accessIds\": [17, 19, 20, 30],")
                .login("ravi@fleet.example", "Ravi@2024").drawer("nav_sensor_reports").tap("Fuel sensor");
        pick(app, "spVehicleNo", "MH12AB1234").tap("Apply");
        // The server's refusal is shown while the filter stays open.
        assertTrue(app.shows("Subuser vehicle permission restricted") && app.shows("Apply"));
    }
}
