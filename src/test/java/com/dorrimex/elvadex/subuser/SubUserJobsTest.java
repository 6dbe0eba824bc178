/*
 * Exercises sub-user management in Robolectric: adding a sub-user in two pages (details, then
 * per-vehicle feature permissions), validation, enable/disable, password reset, delete, and
 * editing an existing sub-user. The details helper fills the first page and taps Next, so the
 * tests start on the permissions page. vehicleBox walks the view tree to find a feature checkbox
 * that belongs to a vehicle and not to the account. Assertions read the toasts, the screen text
 * and the permission fragment's binding.
 */
package com.dorrimex.elvadex.subuser;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.subuser.details.SubUserPermissionFragment;

/** Sub-users: added through CreateSubUserActivity (details, then permissions) and listed. */
@RunWith(RobolectricTestRunner.class)
public class SubUserJobsTest {

    static AppDriver details(String vehicle) {
        // Waits for the existing sub-user to appear so the list has loaded before Add user is
        // tapped.
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_users").waitFor("Ravi Kulkarni").tap("Add user");
        app.activity(CreateSubUserActivity.class);
        app.type("Sub user name", "Meera Joshi").type("Mobile no", "9800000077").type("Email id", "meera@fleet.example");
        // Tapping the vehicle's name selects it, and the permissions page then offers that
        // vehicle's features.
        return app.tap(vehicle).tap("Next");
    }

    /** The vehicle's feature box with this text (the account feature boxes above carry the same names). */
    static CheckBox vehicleBox(View v, String text) {
        // The vehicle_id tag separates vehicle feature boxes from account boxes with the same
        // label. The walk is depth first and returns the first match, or null when none is found.
        if (v instanceof CheckBox && v.getTag(R.id.vehicle_id) != null && text.equals(((CheckBox) v).getText().toString())) return (CheckBox) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox found = vehicleBox(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void subUserWithAVehicleAndItsFeatureIsAddedAndListed() {
        AppDriver app = details("MH12AB1234").waitFor("Settings status");
        SubUserPermissionFragment page = (SubUserPermissionFragment) app.fragments().get(app.fragments().size() - 1);
        // Ticks the Trips feature for the chosen vehicle. This gives every selected vehicle at
        // least one feature, which Submit requires.
        vehicleBox(page.binding.container, "Trips").performClick();
        app.settle().tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Sub user added"));
        app.waitFor("Meera Joshi");
    }

    @Test
    public void vehicleWithoutAnyFeatureOrFormWithoutEmailIsNotSaved() {
        AppDriver app = details("MH12AB1234").waitFor("Settings status").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Kindly select feature access for all vehicles"));
        // back returns to the details page with its fields still filled. An email with no domain
        // is then refused before the permissions page opens.
        app.back().type("Email id", "meera").tap("Next");
        assertTrue(app.screen(), app.screen().contains("Enter a valid email ID"));
    }

    @Test
    public void subUserIsDisabledSentANewPasswordAndDeleted() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_users").waitFor("Ravi Kulkarni");
        app.tap("Enable or disable").tap("Disable");
        app.drawer("nav_manage_users").waitFor("Ravi Kulkarni").tap("Enable or disable");
        // The toggle now offers to enable the user, which shows that the disable was saved and
        // survived reloading the list.
        assertTrue(app.screen(), app.shows("Enable user?"));
        app.tap("No").tap("Reset password").tap("Send");
        assertTrue(app.toasts().toString(), app.toasts().contains("Password sent successfully"));
        app.tap("Delete").tap("Delete");
        // The list is empty after the delete, so Ravi Kulkarni was the only sub-user in the
        // records.
        assertTrue(app.screen(), app.toasts().contains("User deleted") && app.shows("No records found"));
    }

    @Test
    public void subUserRowOpensItsDetailsAndTheChangeIsSaved() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_manage_users").waitFor("Ravi Kulkarni").tap("Ravi Kulkarni");
        app.activity(CreateSubUserActivity.class);
        assertTrue(app.screen(), app.shows("(x) MH12AB1234") && app.shows("(x) Sunil Jadhav"));
        app.tap("Resend verification email");
        assertTrue(app.toasts().toString(), app.toasts().contains("Email verification link sent"));
        // Tapping Fuel entries flips its checkbox. The later check shows it ends up not granted.
        app.type("Sub user name", "Ravi Deshmukh").tap("Next").waitFor("Settings status").tap("Fuel entries").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Sub user updated"));
        app.waitFor("Ravi Deshmukh").tap("Ravi Deshmukh").tap("Next").waitFor("Settings status");
        // The permissions are read back from the reopened sub-user, so they reflect what the
        // server kept and not the state left on the screen.
        String granted = ((SubUserPermissionFragment) app.fragments().get(app.fragments().size() - 1)).binding.checkboxContainer.getSelectedEntries().toString();
        assertTrue(granted, granted.contains("Playback") && !granted.contains("Fuel entries"));
    }

    @Test
    public void userWithoutVehiclesCannotAddASubUser() {
        // Each pair given to start swaps the first text for the second in the server's records.
        // Repeating it moves user 1001's vehicle entries to user 1009, which leaves the logged-in
        // account with no vehicles.
        String mine = "\"userId\": \"1001\", \"vehicleNumber\"", other = "\"userId\": \"1009\", \"vehicleNumber\"";
        AppDriver app = AppDriver.start(mine, other, mine, other, mine, other, mine, other).login();
        app.drawer("nav_manage_users").waitFor("Ravi Kulkarni").tap("Add user");
        // The message appears and the create screen is never opened.
        assertTrue(app.screen(), app.shows("No vehicles added") && !(app.activity() instanceof CreateSubUserActivity));
    }
}
