/*
 * Tests the maintenance expense report: a custom range filled with the shared date helpers, the
 * rows found, the bill image viewer, the PDF download and the errors for a range missing its
 * dates. The first test adds a bill image path to the served record before login, so the row
 * offers Bill image.
 */
package com.dorrimex.elvadex.maintenance;

import static com.dorrimex.elvadex.fuel.UtilitySteps.daysAgo;
import static com.dorrimex.elvadex.fuel.UtilitySteps.menu;
import static com.dorrimex.elvadex.fuel.UtilitySteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Maintenance expense report with its filter, bill image and download. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceReportJobTest {

    @Test
    public void filteredReportShowsRecordsTheirBillAndDownloads() {
        AppDriver app = AppDriver.start("\"billNumber\": \"INV-2291\",", "\"billNumber\": \"INV-2291\", \"billImageUrl\": \"bills/811.jpg\",").login();
        menu(app.drawer("Utility management"), "Maintenance", "Maintenance expense report").tap("Custom date");
        daysAgo(app, "etFromDate", 10);
        today(app, "etToDate").tap("Apply");
        assertTrue(app.screen(), app.shows("INV-2291") || app.shows("Shree Auto Works"));
        assertTrue(app.screen(), app.shows("MH12AB1234") && app.shows("Sunil Jadhav"));
        app.tap("Bill image").activity(ViewImageActivity.class);
        // The viewer receives the path exactly as it appears in the data, under the image_url
        // extra.
        assertEquals("bills/811.jpg", app.activity().getIntent().getStringExtra("image_url"));
        // Back returns to the report with its results still shown, so the download follows without
        // filtering again.
        app.back().tap("Download report").tap("PDF");
        // The PDF is saved through the system document picker, so the last intent sent out is
        // ACTION_CREATE_DOCUMENT.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void filterWithACustomRangeNeedsBothDates() {
        AppDriver app = AppDriver.loggedIn().drawer("Utility management");
        menu(app, "Maintenance", "Maintenance expense report").tap("Custom date").tap("Apply");
        // The errors sit on the tilFromDate and tilToDate layouts, not on the edit texts inside
        // them.
        assertEquals("Select from date", String.valueOf(((TextInputLayout) app.view("tilFromDate")).getError()));
        assertEquals("Select to date", String.valueOf(((TextInputLayout) app.view("tilToDate")).getError()));
    }
}
