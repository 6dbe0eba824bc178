/*
 * Robolectric tests that drive the app through AppDriver into the fuel expense and fuel average
 * reports. Each test sets a date range in the report's filter and checks the rows shown, the bill
 * and odometer image taps, and that a PDF download ends in a document-creation request.
 * lastTenDays is the shared entry step: it opens a report from the Fuel menu and applies a range
 * from ten days back to today. It returns the driver so each test keeps chaining taps and checks.
 */
package com.dorrimex.elvadex.fuel;

import static com.dorrimex.elvadex.fuel.UtilitySteps.daysAgo;
import static com.dorrimex.elvadex.fuel.UtilitySteps.today;
import static com.dorrimex.elvadex.fuel.UtilitySteps.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.common.ViewImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fuel expense and fuel average reports. */
@RunWith(RobolectricTestRunner.class)
public class FuelReportJobsTest {

    /** Opens the report and applies its filter for the last ten days. */
    static AppDriver lastTenDays(AppDriver app, String report) {
        menu(app, "Fuel", report).tap("Custom date");
        daysAgo(app, "etFromDate", 10);
        // Returning the driver after Apply lets callers chain straight onto the filtered report.
        return today(app, "etToDate").tap("Apply");
    }

    @Test
    public void expenseReportListsTheFilteredEntriesAndDownloads() {
        // The second fragment is the first with a billImageUrl added, so the 2835 entry comes with
        // a bill image path.
        AppDriver app = AppDriver.start("\"cost\": \"2835\",", "\"cost\": \"2835\", \"billImageUrl\": \"bills/801.jpg\",").login();
        lastTenDays(app.drawer("Utility management"), "Fuel expense report");
        assertTrue(app.screen(), app.shows("Rs. 2835") && app.shows("Sunil Jadhav"));
        app.tap("Bill image").activity(ViewImageActivity.class);
        // The image viewer receives that same path in its image_url extra.
        assertEquals("bills/801.jpg", app.activity().getIntent().getStringExtra("image_url"));
        app.back().tap("Download report").tap("PDF");
        // outside holds the intents sent out of the app; its last entry is the save request that
        // follows the PDF choice.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void expenseReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        // After the turn the range is applied again on the screen that remains, and the download
        // from there must still end in a save request.
        AppDriver app = lastTenDays(AppDriver.loggedIn().drawer("Utility management"), "Fuel expense report").allowStorageAfterATurn("Download report");
        today(daysAgo(app.tap("Custom date"), "etFromDate", 10), "etToDate").tap("Apply").tap("Download report").tap("PDF");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void averageReportListsMileageBetweenFills() {
        AppDriver app = lastTenDays(AppDriver.loggedIn().drawer("Utility management"), "Fuel average report");
        assertTrue(app.screen(), app.shows("620.0") && app.shows("17.71") && app.shows("Partial") && app.shows("Tank full"));
        app.tap("Download report").tap("PDF");
        Intent save = app.outside.get(app.outside.size() - 1);
        assertTrue(save.getStringExtra(Intent.EXTRA_TITLE), save.getStringExtra(Intent.EXTRA_TITLE).startsWith("FuelAverage"));
        // From ten to three days back the 620.0 row is gone, so that row falls outside this
        // narrower range.
        daysAgo(daysAgo(app.tap("action_filter").tap("Custom date"), "etFromDate", 10), "etToDate", 3).tap("Apply");
        assertFalse(app.screen(), app.shows("620.0"));
        // Switching to MH14CD5678 over the full ten days also hides it, so the row belongs to
        // another vehicle.
        UtilitySteps.pick(app.tap("action_filter"), "spinnerVehicle", "MH14CD5678").tap("Custom date");
        daysAgo(app, "etFromDate", 10);
        today(app, "etToDate").tap("Apply");
        assertFalse(app.screen(), app.shows("620.0"));
    }

    @Test
    public void entryWithoutImagesSaysSoInTheExpenseReport() {
        AppDriver app = lastTenDays(AppDriver.loggedIn().drawer("Utility management"), "Fuel expense report");
        app.tap("Bill image").tap("Odometer image");
        // Each image tap on an entry with no images raises its own toast.
        assertTrue(app.toasts().toString(), app.toasts().contains("Bill image not uploaded") && app.toasts().contains("Odometer image not uploaded"));
    }
}
