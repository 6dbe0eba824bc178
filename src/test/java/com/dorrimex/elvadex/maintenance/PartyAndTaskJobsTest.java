/*
 * Covers maintenance parties and task types reached through the utility menu: adding, checking,
 * editing, opening details and deleting. Each submit or confirmed delete is followed by checks on
 * the toast and on what the screen shows afterwards. The error helper reads a TextInputLayout's
 * raw error, so a test can check that a field has an error without matching its wording.
 */
package com.dorrimex.elvadex.maintenance;

import static com.dorrimex.elvadex.fuel.UtilitySteps.pick;
import static com.dorrimex.elvadex.fuel.UtilitySteps.utility;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.maintenance.party.MaintenancePartyDetailsFragment;

/** Maintenance parties and task types: list, delete, add, edit, details. */
@RunWith(RobolectricTestRunner.class)
public class PartyAndTaskJobsTest {

    @Test
    public void newPartyIsSavedAndListed() {
        AppDriver app = utility("Maintenance", "Add maintenance party");
        app.type("Name", "Sai Tyres").type("Address", "Chakan, Pune");
        pick(app, "spinnerState", "Maharashtra");
        // After saving, the new party's name and address must appear on the screen.
        app.type("Person name", "Vikas Patil").type("Mobile no", "9800000022").tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Maintenance party added successfully"));
        assertTrue(app.screen(), app.shows("Sai Tyres") && app.shows("Chakan, Pune"));
    }

    @Test
    public void partyFormChecksNameAndMobileNumber() {
        // A two-digit mobile and no name must both be flagged, and the form must stay open.
        AppDriver app = utility("Maintenance", "Add maintenance party").type("Mobile no", "12").tap("btnSubmit");
        assertTrue(app.screen(), app.shows("Add maintenance party"));
        // Only whether each error is present is checked, not its text.
        assertTrue(String.valueOf(error(app, "tilName")), error(app, "tilName") != null && error(app, "tilMobileNo") != null);
    }

    @Test
    public void partyRowOpensDetailsAndDeleteRemovesIt() {
        AppDriver app = utility("Maintenance", "Maintenance parties").waitFor("Shree Auto Works").tap("Shree Auto Works");
        assertTrue(app.fragments().get(0) instanceof MaintenancePartyDetailsFragment);
        assertTrue(app.screen(), app.shows("27ABCDE1234F1Z5") && app.shows("Mahesh More"));
        // Back returns to the list. The first Delete is on the row and the second confirms it.
        app.back().waitFor("Shree Auto Works").tap("Delete").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Party deleted successfully"));
        assertFalse(app.screen(), app.shows("Shree Auto Works"));
    }

    @Test
    public void editedPartyIsSavedAndListed() {
        AppDriver app = utility("Maintenance", "Maintenance parties").waitFor("Shree Auto Works").tap("Edit").waitFor("Update maintenance party");
        app.type("Address", "Chakan, Pune").tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Maintenance party updated successfully"));
        // waitFor holds until the updated address is shown, and the party name must still be there
        // with it.
        assertTrue(app.screen(), app.waitFor("Chakan, Pune").shows("Shree Auto Works"));
    }

    @Test
    public void newTaskTypeIsSavedAndListed() {
        AppDriver app = utility("Maintenance", "Add maintenance task");
        app.type("Title", "Wheel alignment").type("Description", "Front axle").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Task added successfully"));
        assertTrue(app.screen(), app.shows("Wheel alignment"));
    }

    @Test
    public void taskTypeRowOpensItsFormAndDeleteRemovesIt() {
        // Tapping a task row opens its form in update mode, not a details screen.
        AppDriver app = utility("Maintenance", "Maintenance tasks").waitFor("Oil change").tap("Oil change").waitFor("Update task");
        app.type("Description", "Oil, filter and washer").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Task updated successfully"));
        // The first Delete is on the row and the second confirms it.
        app.waitFor("Oil, filter and washer").tap("Delete").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Task deleted successfully"));
        assertFalse(app.screen(), app.shows("Brake inspection"));
    }

    /**
     * Returns null when the layout has no error.
     */
    static CharSequence error(AppDriver app, String layout) {
        return ((com.google.android.material.textfield.TextInputLayout) app.view(layout)).getError();
    }
}
