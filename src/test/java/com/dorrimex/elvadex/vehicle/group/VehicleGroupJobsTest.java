package com.dorrimex.elvadex.vehicle.group;

import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vehicle groups (jobs.md area 8): a group of the ticked vehicles is created and listed. */
@RunWith(RobolectricTestRunner.class)
public class VehicleGroupJobsTest {

    @Test
    public void groupOfTickedVehiclesIsCreatedAndListed() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_vehicle_groups").waitFor("Pune city").tap("Add");
        app.type("Group name", "Night shift").tap("MH12GH3456").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Group created"));
        app.waitFor("Night shift");
    }
}
