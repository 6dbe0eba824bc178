/*
 * Walks the app from launch through sign in and out. It covers routing from start to LoginActivity
 * or HomeActivity, login checks and server errors, password reset by OTP, the forced change on
 * first login, shared-location links arriving as App Invite intents, the auto-start settings
 * button and sign out. relaunch follows a route to show the choice was persisted, not just held by
 * the current activity. The link and marker helpers build an incoming link intent and read the
 * first marker from MapsActivity's map.
 */
package com.dorrimex.elvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.account.ChangePasswordActivity;
import com.dorrimex.elvadex.account.LoginActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.dashboard.DashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Start and routing, log in, forgot password, first-login password change, shared link, auto-start, sign out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRoutesToLoginThenLoginOpensHomeOnTheDashboard() {
        AppDriver app = AppDriver.start();
        app.activity(LoginActivity.class);
        app.login().activity(HomeActivity.class);
        assertTrue(app.fragments().get(0) instanceof DashboardFragment);
        // Relaunching after login goes straight to home, so the session outlives the activity
        // stack.
        app.relaunch().activity(HomeActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        AppDriver app = AppDriver.start().tap("Confirm");
        // Empty fields are caught on the form with field errors, so no request is made and no
        // toast appears.
        assertTrue(app.screen(), app.shows("Enter user name") && app.shows("Enter password") && app.toasts().isEmpty());
        app.login(AppDriver.USER, "Wrong2024").activity(LoginActivity.class);
        // The toast text is the server's reply for the wrong password.
        assertEquals("[Invalid username or password]", app.toasts().toString());
    }

    @Test
    public void forgotPasswordByOtpSetsANewPassword() {
        AppDriver app = AppDriver.start().tap("Forgot password?").type("tilInput", "9800000001").tap("Send OTP");
        // The OTP is read back from the test server for the mobile it was sent to.
        app.type("tilOtp", app.server.lastOtp("9800000001")).tap("Verify OTP");
        app.type("tilNewPassword", "Fresh2025").type("tilReNewPassword", "Fresh2025").tap("Reset password");
        // Logging in with the new password proves the reset reached the server.
        app.login(AppDriver.USER, "Fresh2025").activity(HomeActivity.class);
    }

    @Test
    public void forgotPasswordRefusesAnUnknownMobileAndAWrongOtp() {
        AppDriver app = AppDriver.start().tap("Forgot password?").type("tilInput", "9800000009").tap("Send OTP");
        assertEquals("[Mobile not found]", app.toasts().toString());
        // After the unknown-mobile refusal, the same screen accepts a known mobile; a made-up OTP
        // then keeps the new-password step hidden.
        app.type("tilInput", "9800000001").tap("Send OTP").type("tilOtp", "000000").tap("Verify OTP");
        assertTrue(app.screen(), app.shows("Invalid OTP") && app.view("tilNewPassword") == null);
    }

    @Test
    public void firstLoginAsksForANewPasswordUntilItIsChanged() {
        // Sets the user's password-changed flag to false, which routes login to
        // ChangePasswordActivity.
        AppDriver app = AppDriver.start("\"isPasswordChanged\": true", "\"isPasswordChanged\": false").login();
        app.activity(ChangePasswordActivity.class);
        // Relaunch still lands on the change screen, so the gate holds until the password is
        // updated.
        app.relaunch().activity(ChangePasswordActivity.class);
        // The current password goes in the first field and the new one in the second.
        app.type("inputLayoutOne", AppDriver.PASSWORD).type("inputLayoutTwo", "Fresh2025").tap("Update");
        app.activity(HomeActivity.class);
        app.relaunch().activity(HomeActivity.class);
    }

    /** A shared-location link as it reaches the app: an intent carrying App Invite's referral bundle with the deep link. */
    static Intent link(AppDriver app, String path) {
        Bundle referral = new Bundle();
        referral.putString("com.google.android.gms.appinvite.DEEP_LINK", "https://fleet.example" + path);
        // The intent targets MapsActivity directly; app.app supplies the context.
        return new Intent(app.app, MapsActivity.class).putExtra("com.google.android.gms.appinvite.REFERRAL_BUNDLE", referral);
    }

    static LatLng marker(AppDriver app) {
        // A one-slot array lets the async callback hand the map out, and settle runs that callback
        // before the array is read.
        GoogleMap[] map = new GoogleMap[1];
        app.activity(MapsActivity.class).mapFragment.getMapAsync(m -> map[0] = m);
        app.settle();
        // Takes the first marker as the shared location.
        return map[0].getMarkers().get(0).getPosition();
    }

    @Test
    public void aSharedLocationLinkOpensTheMapAfterLogin() {
        AppDriver app = AppDriver.start();
        // When not signed in, the link is held at login and the map opens only after login, at the
        // coordinates in the path.
        app.open(link(app, "/location/1001/1/18.52/73.85/3600")).activity(LoginActivity.class);
        LatLng at = marker(app.login());
        assertEquals(18.52, at.latitude, 1e-9);
        assertEquals(73.85, at.longitude, 1e-9);
        // Signed in, the link opens the map at once; another user's link is refused
        assertEquals(73.85, marker(app.open(link(app, "/location/1001/1/18.52/73.85/3600"))).longitude, 1e-9);
        assertTrue(app.screen(), app.open(link(app, "/location/1101/2/18.52/73.85/3600")).shows("Invalid User."));
    }

    @Test
    public void aSharedLocationLinkCutShortShowsAnErrorInsteadOfTheMap() {
        AppDriver app = AppDriver.loggedIn();
        // A path missing its later parts must give the generic error rather than open the map.
        assertTrue(app.screen(), app.open(link(app, "/location/1001/1")).shows("Something went wrong,Please try again."));
    }

    @Test
    public void autoStartScreenOpensTheMakersSettings() {
        // Build.BRAND is a static field shared across tests, so it is saved here and restored in
        // finally even when the assertion fails.
        String brand = Build.BRAND;
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        try {
            AppDriver app = AppDriver.start().tap("btnEnable");
            // The settings intent for this maker is the first intent sent out of the app.
            assertEquals("com.miui.securitycenter", app.outside.get(0).getComponent().getPackageName());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }

    @Test
    public void signOutReturnsToLogin() {
        AppDriver app = AppDriver.loggedIn().drawer("Sign out");
        app.activity(LoginActivity.class);
        // Relaunch after sign out stays on login, so the session itself was cleared.
        app.relaunch().activity(LoginActivity.class);
    }
}
