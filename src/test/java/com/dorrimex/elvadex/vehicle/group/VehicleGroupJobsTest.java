/*
 * Tests of the vehicle group screens, each starting signed in and opening the groups list from the
 * drawer. Waiting for the existing group, Pune city, ensures the list has loaded before taps. The
 * tests cover creating a group from ticked vehicles, renaming and deleting one, and the refusals
 * for a missing name, no vehicles, or a vehicle whose plan's feature list has been cut.
 */
package com.dorrimex.elvadex.vehicle.group;

import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vehicle groups: a group of the ticked vehicles is created and listed. */
@RunWith(RobolectricTestRunner.class)
public class VehicleGroupJobsTest {

    @Test
    public void groupOfTickedVehiclesIsCreatedAndListed() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_vehicle_groups").waitFor("Pune city").tap("Add");
        app.type("Group name", "Night shift").tap("MH12GH3456").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Group created"));
        app.waitFor("Night shift");
    }

    @Test
    public void groupIsRenamedThenDeleted() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_vehicle_groups").waitFor("Pune city").tap("Pune city");
        app.type("Group name", "Pune east").tap("Update group");
        assertTrue(app.toasts().toString(), app.toasts().contains("Group updated"));
        // The first Delete is on the group screen; the second confirms it in the dialog.
        app.waitFor("Pune east").tap("Delete").tap("Delete");
        assertTrue(app.screen(), app.toasts().contains("Group deleted") && app.shows("No records found"));
    }

    @Test
    public void groupNeedsANameAVehicleAndVehiclesWhosePlanAllowsGroups() {
        String basic = "\"isCustomized\": false, \"features\": [1, 2, 3, 10, 11, 12, 13, 14, 15";
        // The second text is the first with 14 removed from the features list, and the server data
        // is started with that change.
        AppDriver app = AppDriver.start(basic, basic.replace("14, ", "")).login().drawer("nav_manage_vehicle_groups").waitFor("Pune city");
        app.tap("Add").tap("Save");
        // An empty form gives both refusals at once: the inline name error and the vehicle toast.
        assertTrue(app.screen(), app.shows("Enter group name") && app.toasts().contains("Select at least 1 vehicle"));
        app.type("Group name", "Night shift").tap("MH12GH3456").tap("Save");
        // The refusal toast names the vehicle, and no group is created.
        assertTrue(app.toasts().toString(), app.toasts().contains("MH12GH3456") && !app.toasts().contains("Group created"));
    }
}
