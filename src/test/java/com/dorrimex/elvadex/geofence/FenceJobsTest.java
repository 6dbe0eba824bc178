package com.dorrimex.elvadex.geofence;

import static org.junit.Assert.assertTrue;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Geo fences (jobs.md area 8): drawn on the map in CreateFenceActivity, saved, listed. */
@RunWith(RobolectricTestRunner.class)
public class FenceJobsTest {

    static AppDriver create() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_geo_fence").waitFor("Market yard").tap("Fab");
        app.activity(CreateFenceActivity.class);
        return app;
    }

    @Test
    public void circleFenceDrawnOnTheMapIsSavedAndListed() {
        AppDriver app = create().type("Fence name", "Yard 9").type("Radius (meters)", "250");
        app.activity(CreateFenceActivity.class).map.clickMap(new LatLng(18.52, 73.85));
        app.settle().tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Geo fence saved"));
        app.waitFor("Yard 9");
    }

    @Test
    public void fenceWithoutNameOrPointIsNotSent() {
        AppDriver app = create().tap("Submit");
        app.type("Fence name", "Yard 9").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().equals(java.util.Arrays.asList("Enter fence name", "Tap the map to mark the fence")));
    }
}
