/*
 * Runs the utility management module in Robolectric against the server's fleet records: dashboard
 * counts, document-expiry pushes, vehicle, driver and insurance screens, form validation, and
 * server failure. UtilitySteps helpers are imported statically. open reaches the module, menu
 * walks its menu, select, pickDate and button work the form fields, tapIn taps text inside a
 * dashboard container, and error reads a field's error. Each test chains one AppDriver and uses
 * waitFor, with text or a condition, because screens load from the server before they can be
 * checked.
 */
package com.dorrimex.elvadex.utilitymanagement;

import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.button;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.error;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.menu;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.open;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.pickDate;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.select;
import static com.dorrimex.elvadex.utilitymanagement.UtilitySteps.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;

import app.vehicle.add.VehicleDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The utility module from the app's start, against the server stand-in's records
 * (fleet-data.json: vehicles MH12AB1234 and MH14CD5678, drivers Sunil Jadhav and Imran Shaikh,
 * one National Insurance policy).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {

    @Test
    public void dashboardCountsOpenTheDocumentAndReminderStatus() {
        AppDriver app = open();
        // Overdue is tapped inside the vehicle document count container, because the same label
        // appears in the other count containers.
        tapIn(app, "llVehicleDocumentCount", "Overdue").waitFor("Permit");
        assertTrue(app.screen(), app.shows("MH12AB1234") && app.shows("Vehicle document status"));
        tapIn(app.back(), "llDriverDocumentCount", "All").waitFor("Driving licence");
        // Opening a driver from the document status list leads to that driver's update screen,
        // which shows the stored address.
        app.tap("Imran Shaikh").waitFor("Update driver");
        assertTrue(app.screen(), app.shows("Kondhwa, Pune"));
        tapIn(app.back().back(), "llReminderCount", "All").waitFor("Oil change");
    }

    @Test
    public void documentExpiryPushesOpenTheVehicleAndTheDriver() {
        AppDriver app = open();
        // The intent carries the same extras a push would, a screen name and a record id, so the
        // activity routes on them directly.
        Intent push = new Intent(app.app, UtilityHomeActivity.class)
                .putExtra("screenName", "VehicleDocumentExpired").putExtra("notificationDataId", 401L);
        app.open(push).waitFor("MAT445001A1234");
        // Changing the extras on the same intent and opening it again checks that a second push is
        // routed to the driver document and does not stay on the vehicle one.
        push.putExtra("screenName", "DriverDocumentExpired").putExtra("notificationDataId", 301L);
        app.open(push).waitFor("MH1220110012345");
    }

    @Test
    public void vehiclesListDetailsAndAddInTwoSteps() {
        AppDriver app = open();
        menu(app, "Vehicles", "View vehicles").tap("MH12AB1234").waitFor("MAT445001A1234");
        menu(app, "Vehicles", "Add vehicle");
        // Chooses entry 1 of the vehicle spinner. Position 0 is left unselected, as in the other
        // forms.
        select(app, "spinnerVehicle", 1).type("Owner name", "Ravi Transport").tap("Next").waitFor("Rc date");
        app.tap("Submit").waitFor("Vehicle added successfully");
        assertTrue(app.screen(), app.toasts().contains("Vehicle added successfully"));
        menu(app, "Vehicles", "View vehicles").tap("MH12GH3456").waitFor("Vehicle details");
    }

    @Test
    public void vehicleAndDriverAreEditedFromTheirDetails() {
        AppDriver app = open();
        menu(app, "Vehicles", "View vehicles").tap("MH12AB1234").waitFor("MAT445001A1234").tap("Update").waitFor("Update vehicle");
        app.type("Owner name", "Asha Transport").tap("Next").waitFor("Rc date").tap("Submit").waitFor("Asha Transport");
        assertTrue(app.toasts().toString(), app.toasts().contains("Vehicle updated successfully"));
        menu(app, "Drivers", "View drivers").tap("Imran Shaikh").tap("Update").waitFor("Update driver");
        // The driver form is saved through button. The wait is on the toast, because the screen
        // text does not change until the details are opened again.
        button(app.type("Address", "Hadapsar, Pune"), "Save").waitFor(() -> app.toasts().contains("Driver updated successfully"));
        assertTrue(app.screen(), app.tap("Imran Shaikh").waitFor("Driver details").shows("Hadapsar, Pune"));
    }

    @Test
    public void aStoredDocumentStaysWhenTheVehicleIsUpdatedWithoutANewFile() {
        String url = "http://localhost/files/insurance.pdf"; // an uploaded insurance document, as the server keeps it
        // Changes the first vehicle record so that it carries a stored insurance document. The
        // server then hands that URL back to the update screens.
        AppDriver app = AppDriver.start("\"tyreQuantity\": 4}", "\"tyreQuantity\": 4, \"documentDTOList\": [{\"key\": {\"documentNameId\": 11}, "
                + "\"documentType\": 11, \"requestedBy\": \"1\", \"requestedById\": \"1001\", \"file\": \"" + url + "\"}]}").login().drawer("nav_utility_management");
        menu(app.waitFor("Vehicle document status"), "Vehicles", "View vehicles").tap("MH12AB1234").waitFor("MAT445001A1234").tap("Update");
        app.waitFor("Update vehicle").tap("Next").waitFor("Rc date").tap("Submit").waitFor(() -> app.toasts().contains("Vehicle updated successfully"));
        menu(app, "Vehicles", "View vehicles").tap("MH12AB1234").waitFor("MAT445001A1234");
        // Submitting the update without picking a new file must keep the stored URL and not clear
        // it.
        assertEquals(url, ((VehicleDetailsFragment) app.fragments().get(app.fragments().size() - 1)).insuranceUrl);
    }

    @Test
    public void driversAddDetailsPasswordAndDelete() {
        AppDriver app = open();
        menu(app, "Drivers", "Add driver").type("Driver name", "Ravi Kumar").type("Mobile no.", "9800000199");
        button(app, "Save").waitFor("Ravi Kumar");
        app.tap("Imran Shaikh").waitFor("MH1420120054321");
        button(app, "Set password").type("Password", "Drive@123").type("Confirm password", "Drive@123");
        button(app, "Set password").waitFor(() -> app.toasts().contains("Password set successfully"));
        menu(app, "Drivers", "View drivers").waitFor("Ravi Kumar").tap("Delete").tap("Delete");
        app.waitFor(() -> app.toasts().contains("Driver deleted successfully"));
        assertFalse(app.screen(), app.shows("Ravi Kumar"));
    }

    @Test
    public void insuranceAddDetailsAndDelete() {
        AppDriver app = open();
        menu(app, "Add insurance details");
        select(app, "spinnerVehicle", 1).type("Insurance company name", "ICICI Lombard").type("Policy no", "P-7781");
        pickDate(app, "tilEffectiveFrom");
        pickDate(app, "tilValidTill").type("Price", "12000");
        button(app, "Add insurance details").waitFor("ICICI Lombard");
        app.tap("ICICI Lombard").waitFor("Insurance details");
        assertTrue(app.screen(), app.shows("P-7781") && app.shows("Rs. 12000"));
        // Deleting returns to the insurance list, where only the original policy is left.
        app.tap("Delete").tap("Delete").waitFor("National Insurance");
        assertFalse(app.screen(), app.shows("ICICI Lombard"));
        app.tap("Update").waitFor("Update insurance details").type("Price", "20000");
        button(app, "Update insurance details").waitFor(() -> app.toasts().contains("Insurance details updated successfully"));
    }

    @Test
    public void insuranceDiscountTypedFromItsPointWorksOutTheActualPrice() {
        AppDriver app = open();
        menu(app, "Add insurance details");
        // A lone point is typed first, and it is not a number on its own. With ".5" the discount
        // is 0.5, so the actual price is 12000 − 0.5 = 11999.5.
        app.type("Price", "12000").type("Discount", ".").type("Discount", ".5");
        assertTrue(app.screen(), app.shows("Actual price #tilActualPrice = 11999.5"));
    }

    @Test
    public void formsCheckTheirRequiredFieldsBeforeSending() {
        AppDriver app = open();
        menu(app, "Add insurance details");
        // Submitting the empty form puts errors on the required fields and sends nothing.
        button(app, "Add insurance details");
        assertEquals("Enter insurance company name", error(app, "tilInsuranceCompanyName"));
        assertEquals("Enter policy no", error(app, "tilPolicyNo"));
        menu(app, "Drivers", "Add driver");
        button(app, "Save");
        assertEquals("Enter driver name", error(app, "tilName"));
        // The driver form stays open after the refused Save.
        assertTrue(app.screen(), app.shows("Add driver"));
    }

    @Test
    public void aServerFailureIsShown() {
        AppDriver app = open();
        // The server is stopped after the module has loaded, so only the next request fails.
        app.server.stop();
        menu(app, "Vehicles", "View vehicles");
        // Either capitalisation of the retry text is accepted.
        assertTrue(app.screen(), app.shows("Try again") || app.shows("try again"));
    }
}
