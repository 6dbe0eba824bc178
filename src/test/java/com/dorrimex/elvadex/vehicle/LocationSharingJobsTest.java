/*
 * One Robolectric test of location sharing. Share with nothing picked must give both selection
 * toasts. Once both spinners' adapters hold more than one entry, index 1 is picked in each and the
 * link is created, which sends a chooser intent out of the app. Cancelling returns to the list,
 * where the new share is stopped.
 */
package com.dorrimex.elvadex.vehicle;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Location shares: the list, a new live-location link, stopping a share. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingJobsTest {

    @Test
    public void linkIsCreatedSharedAndStopped() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_location_sharing").waitFor("Stopped").tap("Add");
        // Both spinners are looked up by id from the root view of the labelled view.
        Spinner period = app.view("Select share location time period").getRootView().findViewById(R.id.spShareLocationTime);
        Spinner vehicle = period.getRootView().findViewById(R.id.spVehicle);
        app.tap("Share");
        assertTrue(app.toasts().toString(), app.toasts().contains("Select vehicle") && app.toasts().contains("Select location time period"));
        // Selecting index 1 before the adapters load would be out of range, so the test waits for
        // more than one entry in each.
        app.waitFor(() -> period.getCount() > 1 && vehicle.getCount() > 1);
        period.setSelection(1);
        vehicle.setSelection(1);
        app.settle().tap("Share");
        assertTrue(app.toasts().toString(), app.toasts().contains("Created live location share link successfully"));
        // app.outside holds the intents that left the app; the last one must be the share chooser.
        assertTrue(app.outside.toString(), Intent.ACTION_CHOOSER.equals(app.outside.get(app.outside.size() - 1).getAction()));

        app.tap("Cancel").waitFor("Active").tap("Stop sharing").tap("Stop");
        // Waits until no share shows Active, then checks that Stopped is shown.
        assertTrue(app.screen(), app.waitFor(() -> !app.shows("Active")).shows("Stopped"));
    }
}
