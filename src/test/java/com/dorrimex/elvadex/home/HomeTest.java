/*
 * Checks what the logged-in home shows and where it leads: the dashboard's two pie charts, the
 * path from vehicle slices into Monitor, the About us and FAQ intents, and which drawer entries
 * different users get. Tests start either from AppDriver.loggedIn or from AppDriver.start. The
 * start calls pass pairs of JSON fragments: each pair gives a field's usual text and the text this
 * test uses instead.
 */
package com.dorrimex.elvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;
import com.github.mikephil.charting.charts.PieChart;

import app.about.otp.AboutUsFragment;
import app.dashboard.DashboardFragment;
import app.monitor.MonitorFragment;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fleet dashboard, about us, FAQ; and the drawer's gates (access ids, user type). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void dashboardChartsTheServersCountsAndASliceTapOpensItsScreen() {
        AppDriver app = AppDriver.loggedIn();
        // The default user sees 22 drawer entries; the count catches entries gated by access ids
        // or user type appearing or vanishing.
        assertEquals(22, app.drawerEntries().size());
        // running and idle follow the readings up to the time of day; the other slices do not
        assertTrue(app.screen(), app.shows("(pie chart #pieChartVehicleOverview: Vehicles 4 |") && app.shows("Data not received 1, Not configured 1, Deactivated 1"));
        // The plan counts are fixed by the data: 3 active plus 1 expired plus 0 expiring soon make
        // the total of 4.
        assertTrue(app.screen(), app.shows("(pie chart #pieChartPlanOverview: Plans 4 | Active 3, Expired 1, Expiring soon 0)"));
        // A Not configured slice shows a dialog instead of opening Monitor, so it is checked here
        // and skipped in the loop.
        assertTrue(app.tap("Not configured").shows("Vehicle not configured"));
        app.tap("OK");
        // Each other vehicle slice with a count opens Monitor on vehicles with the slice's status (the
        // stand-in's name for it), listing the vehicles it counted
        Map<String, String> statuses = Map.of("Running", "Running", "Idle", "Idle", "Data not received", "Inactive", "Deactivated", "Expired");
        // The chart is fetched again on every pass because tapping a slice and going back may
        // leave a different dashboard fragment in front.
        for (int i = 0; i < vehiclePie(app).getData().getDataSet().getEntryCount(); i++) {
            String slice = vehiclePie(app).getLegend().getEntries()[i].label;
            // Legend entries and data set entries share index order, so the count read here
            // belongs to the label read just above.
            int count = (int) vehiclePie(app).getData().getDataSet().getEntryForIndex(i).getValue();
            if (slice.equals("Not configured")) continue;
            MonitorFragment monitor = (MonitorFragment) app.tap(slice).fragments().get(0);
            assertEquals(app.screen(), "Vehicles", String.valueOf(monitor.binding.spinnerOne.getSelectedItem()));
            assertEquals(slice, statuses.get(slice), String.valueOf(monitor.binding.spinnerTwo.getSelectedItem()));
            Set<String> listed = new TreeSet<>();
            for (MonitorVehicleGroupResponseModel group : monitor.viewModel.vehicleGroups)
                for (MonitorVehicleGroupResponseModel.MonitorVehicle vehicle : group.getMonitorVehicles()) {
                    // Every listed vehicle must carry the mapped status; for example, the Data not
                    // received slice must list only Inactive vehicles.
                    assertEquals(slice, statuses.get(slice), vehicle.getState());
                    listed.add(vehicle.getVehicleNumber());
                }
            // The set drops duplicates across groups, so a vehicle listed twice counts once. Its
            // size must equal the slice's value.
            assertEquals(slice + ": " + listed, count, listed.size());
            // Back must land on the dashboard again, shown by its Live tracking text, before the
            // next slice is tapped.
            assertTrue(app.screen(), app.back().shows("Live tracking"));
        }
    }

    /**
     * Reads the vehicle chart from the dashboard fragment; this casts, so the dashboard must be
     * the first fragment in front.
     */
    static PieChart vehiclePie(AppDriver app) {
        return ((DashboardFragment) app.fragments().get(0)).binding.chartTwo;
    }

    @Test
    public void aboutUsAndFaq() {
        AppDriver app = AppDriver.loggedIn().drawer("About us");
        assertTrue(app.fragments().get(0) instanceof AboutUsFragment);
        assertTrue(app.shows("v8.0"));
        // outside collects the intents the app sends to other apps: the phone tap is the first,
        // and the FAQ page opened later is the second.
        assertEquals("tel:01000000000", app.tap("01000000000").outside.get(0).getDataString());
        assertEquals("https://fleet.example/user/faq.html?app=true", app.drawer("FAQ").outside.get(1).getDataString());
    }

    @Test
    public void userType4SeesOnlyTheEntriesItsAccessIdsGrant() {
        // Turns the user into type 4 and cuts its access ids down to a single one. The expected
        // list is what the drawer keeps under those two gates.
        AppDriver app = AppDriver.start("\"userType\": \"1\"", "\"userType\": \"4\"",
                "\"accessIds\": [2, 3, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 26, 27, 30, 31, 32, 33, 34]", "\"accessIds\": [27]").login();
        assertEquals(Arrays.asList("Dashboard", "Monitor", "Location sharing", "Products", "Settings", "Support", "FAQ", "About us", "Sign out"),
                app.drawerEntries());
    }

    @Test
    public void subUserSeesOnlyTheEntriesAndVehiclesHeIsGranted() {
        // Logs in with a sub user's own credentials instead of the default user.
        AppDriver app = AppDriver.start().login("ravi@fleet.example", "Ravi@2024");
        assertEquals(Arrays.asList("Dashboard", "Monitor", "Devices", "Reports", "Manage geo fence", "Products", "Order history",
                "Remove vehicle", "View removed vehicles", "Transfer ticket list", "Settings", "Support", "FAQ", "About us", "Sign out"), app.drawerEntries());
        // Only one vehicle is counted on the dashboard. The Devices list then shows the granted
        // vehicle and not the other.
        assertTrue(app.screen(), app.shows("(pie chart #pieChartVehicleOverview: Vehicles 1 |"));
        app.drawer("Devices").waitFor("MH12AB1234");
        assertTrue(app.screen(), !app.shows("MH14CD5678"));
    }
}
