/*
 * Covers maintenance records through the utility menu helpers from the fuel tests: a two-step add
 * form, per-step checks, list delete, details and edit. Step one takes vehicle, party, bill date
 * and bill number. Next moves to the task step, where quantity, unit amount and tax drive the
 * subtotal and total shown before Submit. Results are read back from toasts and from the list's
 * totals.
 */
package com.dorrimex.elvadex.maintenance;

import static com.dorrimex.elvadex.fuel.UtilitySteps.pick;
import static com.dorrimex.elvadex.fuel.UtilitySteps.today;
import static com.dorrimex.elvadex.fuel.UtilitySteps.utility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.maintenance.MaintenanceDetailsFragment;

/** Maintenance records: list, delete, details, add and edit in two steps. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceRecordJobsTest {

    @Test
    public void newRecordIsEnteredInTwoStepsAndListed() {
        AppDriver app = utility("Maintenance", "Add maintenance");
        pick(app, "spinnerVehicle", "MH12AB1234");
        pick(app, "spinnerPartyName", "Shree Auto Works");
        today(app, "etBillDate").type("Bill number", "INV-3001").tap("Next").waitFor("Add task details");
        pick(app, "spinnerTask", "Brake inspection");
        app.type("Quantity", "2").type("Amount per unit", "450").type("Add tax", "100");
        // 2 × 450 gives the 900 subtotal, and the 100 tax makes the 1000 total.
        assertTrue(app.screen(), app.shows("\"900\" #tvSubTotal") && app.shows("\"1000\""));
        // A lone dot must not break the sum; .5 then adds 0.5 to the 900 subtotal.
        app.type("Add tax", ".").type("Add tax", ".5");
        assertTrue(app.screen(), app.shows("\"900.5\""));
        // Tax goes back to 100 so the saved record totals 1000, which the list then shows.
        app.type("Add tax", "100");
        app.tap("Submit").waitFor("Maintenance list");
        assertTrue(app.toasts().contains("Maintenance details added successfully"));
        assertTrue(app.screen(), app.shows("Rs. 1000"));
    }

    @Test
    public void eachStepChecksItsFieldsBeforeGoingOn() {
        AppDriver app = utility("Maintenance", "Add maintenance").tap("Next");
        // Step one reports a missing vehicle and party as toasts, but a missing date as a field
        // error.
        assertTrue(app.toasts().toString(), app.toasts().contains("Select vehicle") && app.toasts().contains("Select party"));
        assertEquals("Select maintenance date", String.valueOf(((TextInputLayout) app.view("tilBillDate")).getError()));
        pick(app, "spinnerVehicle", "MH12AB1234");
        pick(app, "spinnerPartyName", "Shree Auto Works");
        // With step one complete, Submit on an empty task step stays there with a Select task
        // message.
        today(app, "etBillDate").tap("Next").waitFor("Add task details").tap("Submit");
        assertTrue(app.screen(), app.shows("Select task") && app.shows("Add task details"));
    }

    @Test
    public void recordIsDeletedFromTheListAfterConfirming() {
        AppDriver app = utility("Maintenance", "Maintenance list").waitFor("Rs. 1180");
        // The first Delete is on the row and the second confirms it in the dialog.
        app.tap("Delete").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Maintenance deleted successfully"));
        assertFalse(app.screen(), app.shows("Rs. 1180"));
    }

    @Test
    public void rowOpensTheRecordsDetails() {
        AppDriver app = utility("Maintenance", "Maintenance list").waitFor("Rs. 1180").tap("Rs. 1180").waitFor("Maintenance details");
        assertTrue(app.fragments().get(0) instanceof MaintenanceDetailsFragment);
        assertTrue(app.screen(), app.shows("Shree Auto Works") && app.shows("INV-2291"));
    }

    @Test
    public void recordIsEditedInBothStepsAndItsNewTotalListed() {
        AppDriver app = utility("Maintenance", "Maintenance list").waitFor("Rs. 1180").tap("Edit").waitFor("Update maintenance");
        assertTrue(app.screen(), app.shows("Shree Auto Works") && app.shows("INV-2291"));
        // Editing keeps the record's other values; only the unit amount changes, and the list
        // total moves from 1180 to 1380.
        app.tap("Next").waitFor("Update task details").type("Amount per unit", "1200").tap("Submit").waitFor("Maintenance list");
        assertTrue(app.toasts().toString(), app.toasts().contains("Maintenance details updated successfully"));
        assertTrue(app.screen(), app.shows("Rs. 1380"));
    }
}
