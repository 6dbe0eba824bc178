/*
 * Robolectric tests that drive the app through AppDriver and ReportSteps. Each test opens the
 * sensor reports menu, picks a vehicle and a period, taps Apply, and then checks the shown text,
 * the saved PDF or the chart data. Most reports also get a test that cuts the network while the
 * report is being asked: applyAndGoBackWhileTheReportIsAsked stops app.server, lets the main
 * looper close the filter, and goes back before the failure is handled. withoutACrash wraps that
 * whole sequence so that an exception thrown on the main thread meanwhile fails the test. The main
 * thread's uncaught-exception handler is swapped for the duration and then restored.
 */
package com.dorrimex.elvadex.reports;

import static com.dorrimex.elvadex.reports.ReportSteps.day;
import static com.dorrimex.elvadex.reports.ReportSteps.pick;
import static com.dorrimex.elvadex.reports.ReportSteps.range;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.melvedex.AlertDashboardFragment;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;
import com.github.mikephil.charting.charts.LineChart;
import com.google.firebase.messaging.RemoteMessage;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sensor and fuel reports of the Sensor reports drawer entry. */
@RunWith(RobolectricTestRunner.class)
public class SensorReportJobsTest {

    /** Opens a report of the sensor report menu and picks the vehicle in its filter. */
    static AppDriver report(String title, String vehicle) {
        // Taps the report title in the menu, then selects the vehicle in the spVehicleNo spinner,
        // and returns the same driver so callers can chain date steps or Apply.
        return pick(ReportSteps.open("nav_sensor_reports").tap(title), "spVehicleNo", vehicle);
    }

    @Test
    public void sensorSectionShowsTheMenuAndTheSensorAlertTiles() {
        AppDriver app = ReportSteps.open("nav_sensor_reports");
        assertTrue(app.shows("Temp sensor") && app.shows("Fuel filled report"));
        app.tap("Alert dashboard");
        assertTrue(app.shows("High fuel alert count") && app.shows("Low temp alert count") && app.shows("Fuel filled alert count"));
        app.tap("High fuel alert count");
        // The last entry of app.fragments() is taken as the screen the tile opened.
        assertEquals("HighFuelAlarmReportFragment", app.fragments().get(app.fragments().size() - 1).getClass().getSimpleName());
        // Applying and going back must land on the dashboard tiles, not on the menu; app.screen()
        // serves only as the failure message.
        app.tap("Apply").back();
        assertTrue(app.screen(), app.shows("High fuel alert count") && app.shows("Alert dashboard"));
    }

    @Test
    public void sensorAlertDashboardStaysAfterTheScreenIsRecreated() {
        AppDriver app = ReportSteps.open("nav_sensor_reports").tap("Alert dashboard");
        // The screen is recreated (e.g. turned) while the sensor alert tiles show.
        app.stack.get(app.stack.size() - 1).recreate();
        assertTrue(app.settle().screen(), app.shows("High fuel alert count") && app.shows("Fuel filled alert count"));
    }

    @Test
    public void sensorAlertDashboardClosedWhileItsCountsAreAsked() throws Exception {
        AppDriver app = ReportSteps.open("nav_sensor_reports");
        // Wrapped because the counts request fails only after the dashboard is gone, and that
        // failure reaches the main thread's handler instead of this test.
        withoutACrash(() -> {
            // The network goes; the tab opens the dashboard, which asks for its counts.
            app.server.stop();
            View tab = app.view("Alert dashboard");
            while (!tab.isClickable()) tab = (View) tab.getParent();
            tab.performClick();
            // Runs main-looper tasks one at a time, at most 400, only until an
            // AlertDashboardFragment is attached, so that its counts request is out but its
            // failure is not yet handled.
            for (int i = 0; i < 400 && app.fragments().stream().noneMatch(f -> f instanceof AlertDashboardFragment); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The user goes back, and the screen is gone before the failure comes.
            app.activity().onBackPressed();
            // The top activity is paused, stopped and destroyed before settle(), so the failed
            // answer arrives after its screen is gone.
            app.stack.get(app.stack.size() - 1).pause().stop().destroy();
            return app.settle();
        });
        assertTrue(app.screen(), app.shows("title: Dashboard"));
    }

    @Test
    public void temperatureReportShowsEachSensorAndSavesThePdf() throws Exception {
        AppDriver app = report("Temp sensor", "MH14CD5678").tap("Apply");
        assertTrue(app.shows("MH14CD5678") && app.shows("Cargo bay"));
        ReportJobsTest.assertSavedPdf(app);
        app.tap("More");
        ReportSteps.time(ReportSteps.date(app, "Start date", 1), 0, 0);
        pick(app, "spNoOfPoints", "50").tap("Show graph");
        LineChart chart = (LineChart) app.view("lineChartSensorGraph");
        // The first limit line of the left axis carries the high threshold of the sensor from the
        // test data.
        assertEquals("High Value = 8.0", chart.getAxisLeft().getLimitLines().get(0).getLabel());
        assertTrue(chart.getData().getEntryCount() > 0);
    }

    @Test
    public void tempSensorClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(report("Temp sensor", "MH14CD5678")));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void highAndLowTemperatureReportsListTheAlarms() {
        AppDriver app = report("High temp sensor report", "MH14CD5678");
        ReportSteps.custom(app, 3, 0).tap("Apply");
        assertTrue(app.shows("11.6") && app.shows(day(2) + " 10:40 AM"));
        app.back().tap("Low temp sensor report");
        ReportSteps.custom(pick(app, "spVehicleNo", "MH14CD5678"), 3, 0).tap("Apply");
        assertTrue(app.shows("-1.4") && app.shows(day(1) + " 12:00 PM"));
    }

    @Test
    public void highTempClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                ReportSteps.custom(report("High temp sensor report", "MH14CD5678"), 3, 0)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void lowTempClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                ReportSteps.custom(report("Low temp sensor report", "MH14CD5678"), 3, 0)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void fuelSensorRowOpensTheSensorGraph() {
        AppDriver app = report("Fuel sensor", "MH12AB1234").tap("Apply");
        assertTrue(app.shows("Main tank") && app.shows("66"));
        app.tap("Report");
        ReportSteps.time(ReportSteps.date(app, "Start date", 3), 0, 0);
        pick(app, "spNoOfPoints", "50").tap("Show graph");
        // Choosing 50 in spNoOfPoints gives exactly 50 chart entries.
        assertEquals(50, ((LineChart) app.view("lineChartSensorGraph")).getData().getEntryCount());
    }

    @Test
    public void sensorGraphTakesTheStartTimeSetAfterARotation() {
        AppDriver app = report("Fuel sensor", "MH12AB1234").tap("Apply").tap("Report");
        ReportSteps.date(app, "Start date", 3);
        // the device turns while the time picker is up: the screen is made again, and shown
        RuntimeEnvironment.setQualifiers("+land");
        app.stack.get(app.stack.size() - 1).configurationChange().visible();
        ReportSteps.time(app.settle(), 0, 0);
        pick(app, "spNoOfPoints", "50").tap("Show graph");
        assertEquals(50, ((LineChart) app.view("lineChartSensorGraph")).getData().getEntryCount());
    }

    @Test
    public void fuelSensorClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(report("Fuel sensor", "MH12AB1234")));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void highFuelAlarmPushOpensTheReportAtThatAlarm() {
        AppDriver app = ReportSteps.start().login();
        // Midnight today in the default zone, minus one day, at hour 13, as an ISO-8601 UTC
        // instant: for a run on day D this is D-1 at 13:00 local time. The check below expects
        // that alarm to be shown as day(1) at 01:00 PM.
        String alarm = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).minusDays(1).withHour(13).toInstant().toString();
        // The screenName and notificationData entries are what the service reads to pick the
        // screen and the vehicle and time to show.
        RemoteMessage push = new RemoteMessage.Builder("elvadex").setNotification("High fuel", "MH12AB1234")
                .addData("screenName", "highFuelAlarm")
                .addData("notificationData", "{\"vehicleId\": 101, \"requestTime\": \"" + alarm + "\"}").build();
        // The service is built by Robolectric and the message is handed to it directly, without
        // going through Firebase delivery.
        Robolectric.buildService(ElvadexFirebaseMessagingService.class).create().get().onMessageReceived(push);
        NotificationManager manager = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; this test posts only the one.
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        // These are the intents the notification's PendingIntent would start; the last one is
        // opened, since it is the one that ends up on top when there are several.
        Intent[] tapped = shadowOf(notice.contentIntent).getSavedIntents();
        app.open(tapped[tapped.length - 1]);
        assertTrue(app.screen(), app.shows("68.8") && app.shows(day(1) + " 01:00 PM"));
    }

    @Test
    public void highAndLowFuelAlarmReportsListTheAlarms() {
        AppDriver app = report("High fuel alarm report", "MH12AB1234").tap("Apply");
        assertTrue(app.shows("67.4") && app.shows(day(0) + " 12:00 AM"));
        app.back().tap("Low fuel alarm report");
        ReportSteps.custom(pick(app, "spVehicleNo", "MH12AB1234"), 3, 0).tap("Apply");
        assertTrue(app.shows("41.8") && app.shows(day(1) + " 08:30 AM"));
    }

    @Test
    public void highFuelAlarmClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                report("High fuel alarm report", "MH12AB1234")));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void lowFuelAlarmClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                ReportSteps.custom(report("Low fuel alarm report", "MH12AB1234"), 3, 0)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void fuelTheftReportListsTheDrops() {
        AppDriver app = range(report("Fuel theft report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows("8.0") && app.shows(day(2) + " 10:00 PM"));
    }

    @Test
    public void fuelTheftClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                range(report("Fuel theft report", "MH12AB1234"), 3, 1)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void fuelOverviewShowsDistanceAndMileage() {
        AppDriver app = range(report("Fuel overview report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows(day(3)) && app.shows("40.94") && app.shows("7.31"));
    }

    @Test
    public void fuelOverviewClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                range(report("Fuel overview report", "MH12AB1234"), 3, 1)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void fuelConsumptionShowsTheFuelUsedAndSavesThePdf() throws Exception {
        AppDriver app = range(report("Fuel consumption report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows("62.0") && app.shows("56.4") && app.shows("5.60"));
        ReportJobsTest.assertSavedPdf(app);
    }

    /**
     * Taps Apply; once the filter's vehicle check has answered, the network goes, and the user goes
     * back from the report before its request fails.
     */
    static AppDriver applyAndGoBackWhileTheReportIsAsked(AppDriver app) throws Exception {
        View apply = app.view("Apply");
        // The click is made on the view directly so that no looper task runs before the polling
        // below.
        apply.performClick();
        // The vehicle check is answered (the answer waits for the main thread); then the network goes.
        for (int i = 0; i < 400 && app.server.asked("/user/checkUserAccessForVehicle") == 0; i++) Thread.sleep(10);
        // An extra half second so the check's answer is sent before the server stops; only the
        // later report request should hit the stopped server.
        Thread.sleep(500);
        app.server.stop();
        // The check's answer closes the filter and asks for the report.
        for (int i = 0; i < 400 && apply.isAttachedToWindow(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // Fails here if the check's answer never closed the filter, for example when the server
        // stopped before answering.
        assertFalse(apply.isAttachedToWindow());
        // Going back leaves the report before its failed request is handled; settle() then
        // delivers that failure to a screen that is gone.
        app.activity().onBackPressed();
        return app.settle();
    }

    /**
     * Runs the steps and fails if the app crashed meanwhile: the error of an answer that crashes a
     * screen goes to the main thread's handler, which lets the steps go on.
     */
    static AppDriver withoutACrash(Callable<AppDriver> steps) throws Exception {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler was = main.getUncaughtExceptionHandler();
        // A one-slot array lets the lambda record the error; only the first crash is kept, so
        // later errors cannot hide the cause.
        Throwable[] crash = new Throwable[1];
        // Under Robolectric the main looper runs on the test thread, so errors from answers
        // handled there reach this handler instead of aborting the steps.
        main.setUncaughtExceptionHandler((t, e) -> { if (crash[0] == null) crash[0] = e; });
        try {
            AppDriver app = steps.call();
            // The crash becomes the cause of the assertion, so its stack trace shows in the
            // report.
            if (crash[0] != null) throw new AssertionError("The app crashed", crash[0]);
            return app;
        } finally {
            // Restored in finally, so that the previous handler is back even when the steps throw.
            main.setUncaughtExceptionHandler(was);
        }
    }

    @Test
    public void fuelConsumptionClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(range(report("Fuel consumption report", "MH12AB1234"), 3, 1)));
        // Going back ends on the sensor menu, checked here by another entry of it, since the
        // report's own title is gone.
        assertTrue(app.screen(), app.shows("Fuel filled report"));
    }

    @Test
    public void fuelConsolidateShowsTheDaysFigures() {
        AppDriver app = range(report("Fuel consolidate report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows("2 h 0 min") && app.shows("7.31") && app.shows("62.0"));
    }

    @Test
    public void fuelConsolidateClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                range(report("Fuel consolidate report", "MH12AB1234"), 3, 1)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void monthlyFuelListsEachDay() {
        AppDriver app = range(report("Monthly fuel report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows(day(2)) && app.shows("13.50"));
    }

    @Test
    public void monthlyFuelClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(
                range(report("Monthly fuel report", "MH12AB1234"), 3, 1)));
        assertTrue(app.screen(), app.shows("Sensor reports"));
    }

    @Test
    public void fuelFilledListsTheRefills() {
        AppDriver app = range(report("Fuel filled report", "MH12AB1234"), 3, 1).tap("Apply");
        assertTrue(app.shows("30.1") && app.shows(day(1) + " 01:00 PM"));
    }

    @Test
    public void fuelFilledClosedWhileItsRequestIsOut() throws Exception {
        AppDriver app = withoutACrash(() -> applyAndGoBackWhileTheReportIsAsked(range(report("Fuel filled report", "MH12AB1234"), 3, 1)));
        // Checks another menu entry, as in the fuel consumption test, because "Fuel filled report"
        // is also the name of the report that was just closed.
        assertTrue(app.screen(), app.shows("Fuel consumption report"));
    }
}
