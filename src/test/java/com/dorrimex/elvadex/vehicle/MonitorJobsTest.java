/*
 * Tests of the monitor, track and playback screens, plus helpers that other tests reuse. monitor
 * picks a category on the first spinner and steps through the status spinner until the row is
 * shown. tapVehicle clicks a row of the expandable list through the list's own item-click path.
 * track waits for the map and the vehicle marker. yesterday fills the custom playback range
 * through the platform date and time dialogs, which Robolectric's ShadowDialog hands back.
 */
package com.dorrimex.elvadex.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.models.VehicleLocationModel;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionVehiclesActivity;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.monitor.MonitorFragment;
import app.monitor.PlaybackFragment;
import app.monitor.TrackVehicleFragment;

/** Live monitoring, playback and the track screen. */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {

    /** Signs in, opens Monitor, picks a category (1 vehicles, 2 asset trackers) and waits for {@code row}. */
    static AppDriver monitor(int category, String row) {
        return monitor(AppDriver.loggedIn(), category, row);
    }

    static AppDriver monitor(AppDriver app, int category, String row) {
        app.drawer("nav_monitor");
        MonitorFragment monitor = (MonitorFragment) app.fragments().get(0);
        // setSelection(category) needs more than category entries, so category 2 waits for at
        // least 3.
        app.waitFor(() -> monitor.binding.spinnerOne.getCount() > category);
        monitor.binding.spinnerOne.setSelection(category);
        Spinner status = monitor.binding.spinnerTwo;
        // The vehicles are listed under one status at a time: try each until the row shows
        for (int i = 0; category == 1 && !app.settle().shows(row) && i < status.getCount(); i++) status.setSelection(i);
        return app.waitFor(row);
    }

    /** A tap on a vehicle row of the monitor's group list. */
    static AppDriver tapVehicle(AppDriver app, String number) {
        ExpandableListView list = ((MonitorFragment) app.fragments().get(0)).binding.expandableList;
        View row = app.view(number);
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        // The adapter's item id goes with the click so that the listener gets the same arguments
        // as on a real tap.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return app.settle();
    }

    static TrackVehicleFragment track(AppDriver app) {
        app.activity(PlaybackOrTrackVehicleActivity.class);
        TrackVehicleFragment track = (TrackVehicleFragment) app.fragments().get(0);
        // Returns only once map and vehicleMarker are set, so callers can use them without null
        // checks.
        app.waitFor(() -> track.map != null && track.vehicleMarker != null);
        return track;
    }

    /**
     * Sets the playback filter to the whole of yesterday (the pickers' own 00:00 and 23:59): today
     * has only the readings up to the time of day, none at all just after midnight.
     */
    public static AppDriver yesterday(AppDriver app) {
        app.tap("Custom");
        for (String field : new String[] {"From date", "To date"}) {
            View v = app.view(field);
            (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : v).performClick();
            app.settle();
            Calendar day = Calendar.getInstance();
            // Calendar rolls the month back when needed, so on the 1st of March this gives the
            // last day of February.
            day.add(Calendar.DAY_OF_MONTH, -1);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH counts from 0, as updateDate does, so the month is passed unchanged.
            date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.settle();
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            app.settle();
        }
        return app;
    }

    @Test
    public void vehicleFromTheMonitorIsTrackedPlayedBackAndDescribed() {
        AppDriver app = tapVehicle(monitor(1, "MH14CD5678"), "MH14CD5678");
        TrackVehicleFragment track = track(app);
        Marker vehicle = track.vehicleMarker;
        // The marker must sit at the reported latitude, to within 1e-6 degrees.
        assertEquals(track.vehicleLocation.getLatitude(), vehicle.getPosition().latitude, 1e-6);
        assertTrue(app.screen(), app.shows("MH14CD5678"));

        // This account's playback shows the hour range bar; the sub-user test below expects it to
        // be missing.
        assertTrue(app.tap("Playback").screen(), app.view("rangeBar") != null);
        yesterday(app).tap("Apply");
        PlaybackFragment playback = (PlaybackFragment) app.fragments().get(0);
        // A polyline on the map means the trail for the range has been drawn.
        app.waitFor(() -> playback.map != null && !playback.map.getPolylines().isEmpty());
        assertTrue(app.screen(), playback.startMarker != null && playback.distanceTravelled != null);
        // A stay point on the trail: its "Add fence" opens a new fence there
        Marker[] stay = new Marker[1];
        // A lambda cannot assign a local variable, so the found marker is carried out in a
        // one-element array. The first marker whose tag is a VehicleLocationModel with a stay time
        // is used.
        app.waitFor(() -> (stay[0] = playback.map.getMarkers().stream().filter(m -> m.getTag() instanceof VehicleLocationModel
                && ((VehicleLocationModel) m.getTag()).getStayTime() != null).findFirst().orElse(null)) != null);
        playback.map.clickMarker(stay[0]);
        app.settle().tap("Add fence").type("Fence name", "Stop 1").type("Radius (meters)", "200").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Geo fence saved"));
        app.activity(PlaybackOrTrackVehicleActivity.class);

        app.tap("Info").waitFor("Reefer van");
        assertTrue(app.screen(), app.shows("354678090123452"));
    }

    @Test
    public void subUserWithoutAccessId3GetsPlaybackWithoutTheHourRange() {
        // Signs in with another account instead of loggedIn, so the screen follows that user's
        // access.
        AppDriver app = AppDriver.start().login("ravi@fleet.example", "Ravi@2024");
        track(tapVehicle(monitor(app, 1, "MH12AB1234"), "MH12AB1234"));
        // That user's playback must still offer Apply, but without the range bar.
        assertTrue(app.tap("Playback").screen(), app.view("Apply") != null && app.view("rangeBar") == null);
    }

    @Test
    public void assetTrackerIsTrackedFromTheMonitor() {
        // Asset trackers are opened by tapping their text, not through tapVehicle.
        AppDriver app = monitor(2, "Generator GS-7").tap("Generator GS-7");
        track(app);
        assertTrue(app.screen(), app.shows("Tracker last active"));
    }

    @Test
    public void expiredVehicleOffersRenewalAndTheTrackScreenStillRefusesIt() {
        AppDriver app = tapVehicle(monitor(1, "MH12EF9012"), "MH12EF9012");
        assertTrue(app.screen(), app.shows("expired on"));
        // The first Renew later, from the monitor, goes on to the track screen. There the expiry
        // notice shows again, and a second Renew later leaves that activity.
        app.tap("Renew later").activity(PlaybackOrTrackVehicleActivity.class);
        app.waitFor("expired on").tap("Renew later");
        assertTrue(app.screen(), !(app.activity() instanceof PlaybackOrTrackVehicleActivity));
        // Renew now on the same row opens the expired-vehicles renewal list.
        tapVehicle(app, "MH12EF9012").tap("Renew now").activity(ExpiredSubscriptionVehiclesActivity.class);
        app.waitFor("MH12EF9012");
    }
}
