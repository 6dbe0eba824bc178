package com.dorrimex.elvadex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;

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

/** Area 1: start and routing, log in, forgot password, first-login password change, shared link, auto-start, sign out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRoutesToLoginThenLoginOpensHomeOnTheDashboard() {
        AppDriver app = AppDriver.start();
        app.activity(LoginActivity.class);
        app.login().activity(HomeActivity.class);
        assertTrue(app.fragments().get(0) instanceof DashboardFragment);
        app.relaunch().activity(HomeActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        AppDriver app = AppDriver.start().tap("Confirm");
        assertTrue(app.screen(), app.shows("Enter user name") && app.shows("Enter password") && app.toasts().isEmpty());
        app.login(AppDriver.USER, "Wrong2024").activity(LoginActivity.class);
        assertEquals("[Invalid username or password]", app.toasts().toString());
    }

    @Test
    public void forgotPasswordByOtpSetsANewPassword() {
        AppDriver app = AppDriver.start().tap("Title").type("tilInput", "9800000001").tap("Send OTP");
        app.type("tilOtp", app.server.lastOtp("9800000001")).tap("Verify OTP");
        app.type("tilNewPassword", "Fresh2025").type("tilReNewPassword", "Fresh2025").tap("Reset password");
        app.login(AppDriver.USER, "Fresh2025").activity(HomeActivity.class);
    }

    @Test
    public void firstLoginAsksForANewPasswordUntilItIsChanged() {
        AppDriver app = AppDriver.start("\"isPasswordChanged\": true", "\"isPasswordChanged\": false").login();
        app.activity(ChangePasswordActivity.class);
        app.relaunch().activity(ChangePasswordActivity.class);
        app.type("inputLayoutOne", AppDriver.PASSWORD).type("inputLayoutTwo", "Fresh2025").tap("Update");
        app.activity(HomeActivity.class);
        app.relaunch().activity(HomeActivity.class);
    }

    @Test
    public void aSharedLocationLinkOpensTheMapAfterLogin() {
        AppDriver app = AppDriver.start();
        // What MapsActivity hands to login when a signed-out user opens a link.
        app.open(new Intent(app.app, LoginActivity.class).putExtra("isFromDynamicLink", true)
                .putExtra("dynamicLinkPath", "/location/1001/1/18.52/73.85/3600")).login();
        GoogleMap[] map = new GoogleMap[1];
        app.activity(MapsActivity.class).mapFragment.getMapAsync(m -> map[0] = m);
        app.settle();
        LatLng at = map[0].getMarkers().get(0).getPosition();
        assertEquals(18.52, at.latitude, 1e-9);
        assertEquals(73.85, at.longitude, 1e-9);
    }

    @Test
    public void autoStartScreenOpensTheMakersSettings() {
        String brand = Build.BRAND;
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        try {
            AppDriver app = AppDriver.start().tap("btnEnable");
            assertEquals("com.miui.securitycenter", app.outside.get(0).getComponent().getPackageName());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        }
    }

    @Test
    public void signOutReturnsToLogin() {
        AppDriver app = AppDriver.loggedIn().drawer("Sign out");
        app.activity(LoginActivity.class);
        app.relaunch().activity(LoginActivity.class);
    }
}
