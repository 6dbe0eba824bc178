/*
 * Robolectric tests for the reports under the Reports and eco-driving drawer entries. Each opens a
 * report, fills its filter through ReportSteps helpers, checks rows built from the server data
 * and, for several, checks that Download saves a real PDF. report opens the report section and
 * taps a title, and assertSavedPdf downloads as PDF and checks both the file header and the
 * on-screen confirmation. The last group recreates the screen while Download waits on the storage
 * permission, then applies the filter again and expects the PDF still to be saved.
 */
package com.dorrimex.elvadex.reports;

import static com.dorrimex.elvadex.reports.ReportSteps.custom;
import static com.dorrimex.elvadex.reports.ReportSteps.day;
import static com.dorrimex.elvadex.reports.ReportSteps.download;
import static com.dorrimex.elvadex.reports.ReportSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reports of the Reports drawer entry, from the drawer to what the server sends back. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** Opens a report of the report menu; its filter dialog opens with it. */
    static AppDriver report(String title) {
        return ReportSteps.open("nav_reports").tap(title);
    }

    static void assertSavedPdf(AppDriver app) throws Exception {
        // download returns the saved bytes; the first four, read as ASCII, must be the PDF header.
        assertEquals("%PDF", new String(download(app, "PDF"), 0, 4, StandardCharsets.US_ASCII));
        assertTrue(app.shows("Report download"));
    }

    @Test
    public void reportSectionShowsTheMenuAndTheAlertDashboard() {
        AppDriver app = ReportSteps.open("nav_reports");
        // Activities are compared by simple class name.
        assertEquals("SensorReportSectionActivity", app.activity().getClass().getSimpleName());
        assertTrue(app.shows("Moving overview") && app.shows("Advance geo fence details") && app.shows("Distance report"));
        app.tap("Alert dashboard");
        assertTrue(app.shows("Harsh acceleration count"));
        // A count row on the alert dashboard opens its own report.
        app.tap("Over speed count");
        assertEquals("OverSpeedReportActivity", app.activity().getClass().getSimpleName());
    }

    @Test
    public void movingOverviewListsEachVehicleAndSavesThePdf() throws Exception {
        AppDriver app = report("Moving overview").tap("Apply");
        assertTrue(app.shows("MH12AB1234") && app.shows("MH14CD5678"));
        assertSavedPdf(app);
    }

    @Test
    public void mileageShowsTheVehiclesDays() {
        AppDriver app = report("Mileage report");
        // custom takes days back for the from and to dates, so 3, 0 spans three days ago to today,
        // just as the stay test's 1, 0 starts yesterday.
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows(day(3)) && app.shows("40.941174 km") && app.shows("12 km/l"));
    }

    @Test
    public void overspeedListsTheFastPoints() {
        AppDriver app = report("Overspeed report");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        // Once rows are shown, the toolbar also carries the search action.
        assertTrue(app.shows(day(3) + " 08:20 AM") && app.shows("70 km/h") && app.shows("[Search #action_search]"));
        // the next page comes when the list is scrolled to its end, not before
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        // The row count is taken before the drag so the wait can see the list grow past the first
        // page.
        int rows = list.getAdapter().getItemCount();
        app.drag("recyclerView", -3000).waitFor(() -> list.getAdapter().getItemCount() > rows);
    }

    @Test
    public void stayListsTheStopsAndARowShowsItsPointOnTheMap() {
        AppDriver app = report("Stay report");
        // from yesterday: today has only the readings up to the time of day, none at all just after midnight
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 1, 0).tap("Apply");
        assertTrue(app.shows(day(1) + " 12:00 AM"));
        app.tap("MH12AB1234");
        assertEquals("ReportMapsActivity", app.activity().getClass().getSimpleName());
        List<Marker> markers = new ArrayList<>();
        ((SupportMapFragment) app.fragments().get(0)).getMapAsync(map -> markers.addAll(map.getMarkers()));
        // getMapAsync hands the map to a callback; settling lets it run before the markers are
        // counted.
        app.settle();
        assertEquals(1, markers.size());
        // A latitude above 18 checks that the marker carries a position from the stop data, not
        // zero.
        assertTrue(markers.get(0).getPosition().latitude > 18);
    }

    @Test
    public void geoFenceInOutListsTheVisitsAndSavesThePdf() throws Exception {
        AppDriver app = report("Geo fence report");
        // pick returns the driver, so fence and vehicle are chosen in one nested call before the
        // range is set.
        pick(pick(app, "spFence", "Depot"), "spVehicleNo", "MH12AB1234");
        custom(app, 3, 0).tap("Apply");
        assertTrue(app.shows("Depot") && app.shows(day(3) + " 08:10 AM") && app.shows("8 h 10 min"));
        assertSavedPdf(app);
    }

    @Test
    public void advanceGeoFenceShowsTheDistanceInsideTheFence() {
        AppDriver app = report("Advance geo fence details");
        pick(pick(app, "spFence", "Depot"), "spVehicleNo", "MH12AB1234");
        custom(app, 3, 0).tap("Apply");
        assertTrue(app.shows("Depot") && app.shows("2.94 km") && app.shows("8 h 10 min"));
    }

    @Test
    public void alarmOverviewAndStatisticsCountTheAlarms() {
        AppDriver app = report("Alarm overview").tap("Apply");
        assertTrue(app.shows("MH12AB1234") && app.shows(day(0)));
        // Back returns to the report menu for the alarm statistics report.
        app.back().tap("Alarm report");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows("Alarm statistics report") && app.shows(day(3)) && app.shows("1"));
    }

    @Test
    public void alarmDetailsListTheAlarmsOfTheChosenType() {
        AppDriver app = report("Alarm details");
        pick(pick(app, "spVehicleNo", "MH12AB1234"), "spAlarmType", "All");
        custom(app, 3, 0).tap("Apply");
        assertTrue(app.shows("Power cut") && app.shows(day(2) + " 09:30 AM") && app.shows("Vibration"));
    }

    @Test
    public void accOnOffListsTheIgnitionPeriods() {
        AppDriver app = report("ACC report");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows(day(3) + " 08:10 AM") && app.shows("2 h 20 min") && app.shows("40 min"));
    }

    @Test
    public void distanceListsTheDaysAndSavesThePdf() throws Exception {
        AppDriver app = report("Distance report");
        // This report's range is set through range with 3 and 1, and the day two back must be
        // among the rows listed.
        ReportSteps.range(pick(app, "spVehicleNo", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows("40.94") && app.shows(day(2)));
        // ISO-8859-1 maps each byte to one char, so the binary PDF becomes text without loss and
        // its content can be searched.
        String pdf = new String(download(app, "PDF"), StandardCharsets.ISO_8859_1);
        // The PDF must carry the same distance value the screen shows.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("distanceTravelled: 40.94") && app.shows("Report download"));
    }

    @Test
    public void ecoDrivingMenuOpensTheHarshAccelerationReport() throws Exception {
        // The eco-driving entry opens its own menu listing the harsh-driving reports.
        AppDriver app = ReportSteps.open("nav_eco_driver_reports");
        assertTrue(app.shows("Harsh braking") && app.shows("Rash turn"));
        app.tap("Harsh acceleration");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows(day(1) + " 08:30 AM") && app.shows("70 km/h"));
        assertSavedPdf(app);
    }

    @Test
    public void ecoDrivingReportTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = ReportSteps.open("nav_eco_driver_reports").tap("Harsh acceleration");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        // Download asks for the write permission, and the screen is recreated (e.g. turned) before
        // the user allows it; the answer then reaches the recreated screen.
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Denying first makes the Download click ask for the permission.
        shadowOf(app.app).denyPermissions(write);
        app.view("Download").performClick();
        // The top activity of the stack is recreated while the request is still open.
        app.stack.get(app.stack.size() - 1).recreate();
        shadowOf(app.app).grantPermissions(write);
        // The grant goes to the current activity, which is the recreated one, with request code
        // 200.
        app.settle().activity().onRequestPermissionsResult(200, write, new int[]{PackageManager.PERMISSION_GRANTED});
        // The filter is set again on the recreated screen before the download is checked.
        custom(pick(app.settle().tap("Filter"), "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void accOnOffReportTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("ACC report");
        // From here the turn is left to the driver's allowStorageAfterATurn with the Download
        // label; the filter is then applied again and the saved PDF is expected.
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply").allowStorageAfterATurn("Download");
        custom(pick(app.tap("Filter"), "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void stayReportTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Stay report");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 1, 0).tap("Apply").allowStorageAfterATurn("Download");
        custom(pick(app.tap("Filter"), "spVehicleNo", "MH12AB1234"), 1, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void overspeedReportTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Overspeed report");
        custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply").allowStorageAfterATurn("Download");
        custom(pick(app.tap("Filter"), "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void alarmDetailsTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Alarm details");
        custom(pick(pick(app, "spVehicleNo", "MH12AB1234"), "spAlarmType", "All"), 3, 0).tap("Apply").allowStorageAfterATurn("Download");
        custom(pick(pick(app.tap("Filter"), "spVehicleNo", "MH12AB1234"), "spAlarmType", "All"), 3, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void advanceGeoFenceTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Advance geo fence details");
        custom(pick(pick(app, "spFence", "Depot"), "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply").allowStorageAfterATurn("Download");
        custom(pick(pick(app.tap("Filter"), "spFence", "Depot"), "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void alarmOverviewTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Alarm overview").tap("Apply").allowStorageAfterATurn("Download");
        // These overviews are applied without picking a vehicle, both at first and after the turn.
        app.tap("Filter").tap("Apply");
        assertSavedPdf(app);
    }

    @Test
    public void movingOverviewTurnedWhileDownloadAsksForThePermissionStillDownloads() throws Exception {
        AppDriver app = report("Moving overview").tap("Apply").allowStorageAfterATurn("Download");
        app.tap("Filter").tap("Apply");
        assertSavedPdf(app);
    }
}
