/*
 * Drives the geo fence screens end to end through AppDriver. Each test logs in, reaches
 * CreateFenceActivity from the list's Add fence button, from a fence row or from the playback
 * screen, fills the form, taps the activity's map and submits. Results are checked through the
 * toasts the driver collects, through the list text shown afterwards and, for playback, through
 * the number of polygons on the playback map. The create helper is the shared entry point for the
 * list-based tests.
 */
package com.dorrimex.elvadex.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.vehicle.MonitorJobsTest;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.dorrimex.elvadex.vehicle.renewal.RenewalJobsTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.PlaybackFragment;

/** Geo fences: drawn on the map in CreateFenceActivity (from the list or the playback), saved, listed. */
@RunWith(RobolectricTestRunner.class)
public class FenceJobsTest {

    /**
     * Waits for a known list row before tapping Add fence, so the tap comes only after the list
     * has loaded. The activity call then asserts that the create screen is in front.
     */
    static AppDriver create() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_geo_fence").waitFor("Market yard").tap("Add fence");
        app.activity(CreateFenceActivity.class);
        return app;
    }

    @Test
    public void circleFenceDrawnOnTheMapIsSavedAndListed() {
        AppDriver app = create().type("Fence name", "Yard 9").type("Radius (meters)", "250");
        // The map click marks the fence's point; together with the name and radius typed above, it
        // lets Submit pass the form's checks.
        app.activity(CreateFenceActivity.class).map.clickMap(new LatLng(18.52, 73.85));
        // settle lets pending work from the map click finish before Submit reads the form.
        app.settle().tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Geo fence saved"));
        app.waitFor("Yard 9");
    }

    @Test
    public void fenceWithoutNameOrPointIsNotSent() {
        // The first Submit, with nothing filled, must give only the name toast. The second, with a
        // name but no map tap, must give only the point toast. The exact two-item list proves that
        // each check stops the send on its own.
        AppDriver app = create().tap("Submit");
        app.type("Fence name", "Yard 9").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().equals(java.util.Arrays.asList("Enter fence name", "Tap the map to mark the fence")));
    }

    @Test
    public void fenceIsDisabledThenDeleted() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_geo_fence").waitFor("Market yard");
        assertTrue(app.screen(), app.shows("21-03-2025"));
        app.tap("Enable or disable").tap("Disable");
        // Reopening the list from the drawer reloads the fence, whose toggle now offers to enable
        // it, so the disable was kept.
        app.drawer("nav_manage_geo_fence").waitFor("Market yard").tap("Enable or disable");
        assertTrue(app.screen(), app.shows("Enable fence?"));
        // No leaves the fence unchanged, and Delete then Yes remove it. Waiting for the other
        // fence ensures the list has reloaded before checking that Market yard is gone.
        app.tap("No").tap("Delete").tap("Yes").waitFor("Site A Hinjewadi");
        assertTrue(app.screen(), !app.shows("Market yard"));
    }

    @Test
    public void fenceRowOpensItOnTheMapAndTheNewNameIsSaved() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_geo_fence").waitFor("Site A Hinjewadi").tap("Site A Hinjewadi");
        app.activity(CreateFenceActivity.class);
        // An existing fence opens with its type already chosen, shown as a checked Circle option.
        assertTrue(app.screen(), app.shows("(x) Circle"));
        app.type("Fence name", "Site B Wakad").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Geo fence saved"));
        app.waitFor("Site B Wakad");
    }

    @Test
    public void polygonFenceAddedFromThePlaybackIsDrawnThere() {
        // Opens the playback of the monitor's first vehicle for yesterday and applies it, which
        // lands on PlaybackFragment.
        AppDriver app = MonitorJobsTest.yesterday(RenewalJobsTest.monitorRow(AppDriver.loggedIn(), 1, "MH14CD5678").tap("Playback")).tap("Apply");
        PlaybackFragment playback = (PlaybackFragment) app.fragments().get(0);
        // The route polyline appearing shows the playback has been drawn; only after that is the
        // polygon count a stable baseline.
        app.waitFor(() -> playback.map != null && !playback.map.getPolylines().isEmpty());
        int drawn = playback.map.getPolygons().size();
        app.tap("Add fence").type("Fence name", "Cold store").tap("Polygon");
        GoogleMap map = app.activity(CreateFenceActivity.class).map;
        map.clickMap(new LatLng(18.52, 73.85));
        map.clickMap(new LatLng(18.53, 73.85));
        map.clickMap(new LatLng(18.53, 73.86));
        // Submit closes the create screen and returns to the playback activity, whose map must
        // then hold exactly one more polygon.
        app.settle().tap("Submit").activity(PlaybackOrTrackVehicleActivity.class);
        assertTrue(app.toasts().toString(), app.toasts().contains("Geo fence saved"));
        assertEquals(drawn + 1, playback.map.getPolygons().size());
    }
}
