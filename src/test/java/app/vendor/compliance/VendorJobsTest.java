package app.vendor.compliance;

import static com.dorrimex.elvadex.fuel.UtilitySteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Vendors and the vehicle and driver compliance reports. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VendorJobsTest {

    /** Logs in, opens Utility management and, in its drawer's vendor section, the entry with this id. */
    static AppDriver vendors(String entry) {
        AppDriver app = AppDriver.loggedIn().drawer("Utility management");
        drawer(app.activity().getWindow().getDecorView()).openDrawer(Gravity.START, false);
        return app.settle().tap("llUtilityVendorHeader").tap(entry);
    }

    static DrawerLayout drawer(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (drawer(((ViewGroup) v).getChildAt(i)) != null) return drawer(((ViewGroup) v).getChildAt(i));
        return null;
    }

    @Test
    public void vendorIsDeletedFromTheList() {
        AppDriver app = vendors("tvUtilityVendors").waitFor("Deccan Transport").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Vendor deleted successfully"));
        assertFalse(app.screen(), app.shows("Deccan Transport"));
    }

    @Test
    public void deleteWithTheServerDownKeepsTheVendor() {
        AppDriver app = vendors("tvUtilityVendors").waitFor("Deccan Transport");
        app.server.stop();
        app.tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("No internet connection"));
        assertTrue(app.screen(), app.shows("Deccan Transport"));
    }

    @Test
    public void newVendorGoesToTheServerAndShowsInTheList() {
        AppDriver app = vendors("tvUtilityAddVendor").waitFor("MH12AB1234");
        app.type("Name", "Sahyadri Movers").tap("phoneEdit").tap("OK").tap("emailEdit").tap("OK").tap("MH12AB1234");
        app.tap("saveButton").waitFor("View vendor");
        assertTrue(app.toasts().contains("Vendor details added successfully"));
        assertTrue(app.screen(), app.shows("Sahyadri Movers"));
    }

    @Test
    public void vendorIsEditedFromItsRow() {
        AppDriver app = vendors("tvUtilityVendors").waitFor("Deccan Transport").tap("Edit").waitFor("Update vendor");
        assertTrue(app.screen(), app.shows("01-04-2025") && app.shows("(x) MH14CD5678"));
        app.type("Name", "Deccan Roadways").tap("saveButton").waitFor("View vendor");
        assertTrue(app.toasts().contains("Vendor details updated successfully"));
        assertTrue(app.screen(), app.shows("Deccan Roadways") && !app.shows("Deccan Transport"));
    }

    @Test
    public void vehicleComplianceReportShowsTheMonthsDocumentsAndDownloads() {
        AppDriver app = pick(vendors("tvUtilityVehicleCompliance").tap("etSelectDate").tap("OK"), "spinnerVehicle", "MH14CD5678").tap("Submit").waitFor("MH14CD5678");
        assertTrue(app.screen(), app.shows("Deccan Transport") && app.shows("01 Apr 2025 - 31 Mar 2027") && !app.shows("MH12AB1234"));
        app.tap("Download");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void vehicleComplianceReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = pick(vendors("tvUtilityVehicleCompliance").tap("etSelectDate").tap("OK"), "spinnerVehicle", "MH14CD5678").tap("Submit").waitFor("MH14CD5678");
        app.allowStorageAfterATurn("Download").tap("Filter").tap("etSelectDate").tap("OK");
        pick(app, "spinnerVehicle", "MH14CD5678").tap("Submit").waitFor("MH14CD5678").tap("Download");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void driverComplianceReportShowsTheDriversLicencesAndDownloads() {
        AppDriver app = pick(vendors("tvUtilityDriverCompliance").tap("etSelectDate").tap("OK"), "spinnerDriver", "Imran Shaikh").tap("Submit").waitFor("Imran Shaikh");
        assertTrue(app.screen(), app.shows("30-06-2025") && !app.shows("Not available"));
        // One Show asks the server once, and the loading rows go once the results are in
        assertEquals(1, app.server.asked("/complianceReport/getDriverComplianceView"));
        assertNull(app.view("shimmer_container"));
        app.tap("Download");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void driverComplianceReportTurnedWhileDownloadAsksForThePermissionStillDownloads() {
        AppDriver app = pick(vendors("tvUtilityDriverCompliance").tap("etSelectDate").tap("OK"), "spinnerDriver", "Imran Shaikh").tap("Submit").waitFor("Imran Shaikh");
        app.allowStorageAfterATurn("Download").tap("Filter").tap("etSelectDate").tap("OK");
        pick(app, "spinnerDriver", "Imran Shaikh").tap("Submit").waitFor("Imran Shaikh").tap("Download");
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void complianceFilterNeedsAMonth() {
        AppDriver app = vendors("tvUtilityVehicleCompliance").tap("Submit");
        assertEquals("Select date", String.valueOf(((TextInputLayout) app.view("tilSelectDate")).getError()));
        assertTrue(app.screen(), app.shows("Submit"));
    }
}
