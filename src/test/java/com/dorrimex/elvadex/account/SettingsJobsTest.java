/*
 * Drives the app through AppDriver from a logged-in start into Settings by the drawer entry
 * nav_settings, then taps, types and reads the screen as a user would, asserting on visible text,
 * toasts and view state. Each test builds its own driver, most through settings(), and passes
 * app.screen() as the failure message so a failing check prints what was on screen. Some tests
 * reach past the screen, reading an issued OTP from app.server or calling the server's HTTP
 * endpoint directly. The time zone test changes the JVM default zone through the app, so the zone
 * captured per test is put back after each one.
 */
package com.dorrimex.elvadex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.home.ElvadexApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Settings and account jobs, each from the app's start: log in, open Settings
 * from the drawer, act as the user does, and check what the stand-in answered shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Captured when JUnit builds the test instance, which it does once per test, so this holds the
     * zone in force before each test body runs.
     */
    final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Needed because the time zone test makes the app set the JVM-wide default to Asia/Dubai;
        // without this, later tests in the same JVM would see that zone.
        TimeZone.setDefault(zone);
    }

    /**
     * Common start: a logged-in driver opened on the drawer item nav_settings; tests chain further
     * steps on the returned driver.
     */
    static AppDriver settings() {
        return AppDriver.loggedIn().drawer("nav_settings");
    }

    @Test
    public void settingsShowTheUser() {
        AppDriver app = settings();
        assertTrue(app.screen(), app.shows("Asha Patil") && app.shows("asha") && app.shows("Change password"));
    }

    @Test
    public void emailNotificationsNeedAccessId34() {
        // Uses start(...) and login() instead of loggedIn(), with two lists that differ only by
        // 34; with that difference Settings keeps Notification settings but has no Manage email
        // notification.
        AppDriver app = AppDriver.start("32, 33, 34]", "32, 33]").login().drawer("nav_settings");
        assertTrue(app.screen(), app.shows("Notification settings") && !app.shows("Manage email notification"));
    }

    @Test
    public void changeEmailSendsTheVerificationLinkAndRefusesTheSameEmail() {
        // Typing the address already on file is refused; the steps after reuse the same dialog and
        // retype the field each time.
        AppDriver app = settings().tap("Change email").type("tilEmailId", "asha@fleet.example").tap("Update");
        assertTrue(app.screen(), app.shows("Entered email ID is same as old email ID"));
        // A malformed address is reported as an error on the field.
        app.type("tilEmailId", "not-an-email").tap("Update");
        assertTrue(app.screen(), app.shows("error: Enter a valid email ID"));
        app.type("tilEmailId", "asha.p@fleet.example").tap("Update");
        // After a successful change the toast confirms the send and the Resend verification link
        // action is not on screen.
        assertTrue(app.screen(), app.toasts().contains("Verification link sent") && !app.shows("Resend verification link"));
        // The link is sent again only for the email shown, not for one typed over it.
        app.tap("Change email").type("tilEmailId", "other@fleet.example").tap("Resend verification link");
        assertTrue(app.screen(), app.shows("Update entered email ID"));
        // Cancel drops the typed-over value; reopening shows the pending address, so resend goes
        // ahead.
        app.tap("Cancel").tap("Change email").tap("Resend verification link");
        assertTrue(app.screen(), app.toasts().contains("Verification link resent"));
    }

    @Test
    public void changeMobileByOtp() {
        // Five digits fail the mobile check before any OTP is requested.
        AppDriver app = settings().tap("Change mobile number").type("tilMobileNo", "98000").tap("Send OTP");
        assertTrue(app.screen(), app.shows("error: Enter valid mobile no"));
        // A wrong code reaches the server, and its INVALID_OTP answer is shown as text.
        app.type("tilMobileNo", "9800000099").tap("Send OTP").type("tilOtp", "000000").tap("Update");
        assertTrue(app.screen(), app.shows("INVALID_OTP"));
        // lastOtp reads the code the server issued for this number, so the right OTP can be typed;
        // the new number then shows on Settings.
        app.type("tilOtp", app.server.lastOtp("9800000099")).tap("Update");
        assertTrue(app.screen(), app.toasts().contains("Mobile no updated") && app.shows("9800000099"));
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPassword() {
        // The short new password is rejected first, so the first error is about length even though
        // the old password is also wrong.
        AppDriver app = settings().tap("Change password").type("tilOldPassword", "wrong1pass")
                .type("tilNewPassword", "short").tap("Save");
        assertTrue(app.screen(), app.shows("error: The password needs at least 7 characters"));
        // With a valid, matching new password the form checks pass and the old-password check
        // fails next.
        app.type("tilNewPassword", "Route7Fleet").type("tilReNewPassword", "Route7Fleet").tap("Save");
        assertTrue(app.screen(), app.shows("error: Old password does not match"));
        app.type("tilOldPassword", AppDriver.PASSWORD).tap("Save");
        assertTrue(app.screen(), app.toasts().contains("Password changed successfully"));
        // The new password is the one that signs in now.
        assertTrue(app.drawer("Sign out").login(AppDriver.USER, "Route7Fleet").drawerEntries().contains("Settings"));
    }

    @Test
    public void changeTimeZoneFromTheServersListIsStoredByTheServer() throws Exception {
        // Update with no zone chosen is refused with a toast.
        AppDriver app = settings().tap("Time zone").tap("Update");
        assertTrue(app.screen(), app.toasts().contains("Select time zone"));
        Spinner zones = (Spinner) app.view("spinnerTimeZone");
        // Position 2 of the spinner's list is expected to be Asia/Dubai, so the selection below
        // picks it by index.
        assertEquals("Asia/Dubai", zones.getItemAtPosition(2).toString());
        zones.setSelection(2);
        app.tap("Update");
        assertTrue(app.screen(), app.toasts().contains("Time zone updated") && app.shows("Asia/Dubai"));
        // Saving also changes the JVM default zone, which restoreZone undoes.
        assertEquals("Asia/Dubai", TimeZone.getDefault().getID());
        // The stand-in answers the user's details with the zone it stored.
        String token = ((ElvadexApplication) app.app).analyticsConfig.getAccessToken();
        // A direct GET carrying the app's stored access token as a Bearer header, outside the
        // app's own client, reads what the server now holds for the user.
        Request me = new Request.Builder().url(app.server.baseUrl() + "/user/getLoggedInUserDetails").header("Authorization", "Bearer " + token).build();
        assertTrue(new OkHttpClient().newCall(me).execute().body().string().contains("\"timeZone\":\"Asia/Dubai\""));
        // Relaunching shows the stored zone still appears on Settings after a fresh start.
        assertTrue(app.relaunch().drawer("nav_settings").screen(), app.shows("Asia/Dubai"));
    }

    @Test
    public void changeAddressSavesAndChecksTheForm() {
        AppDriver app = settings().tap("Change address");
        assertTrue(app.screen(), app.shows("12 FC Road") && app.shows("Maharashtra"));
        // Clearing the billing name blocks the save with a field error.
        app.type("tilBillingName", "").tap("Save");
        assertTrue(app.screen(), app.shows("error: Enter billing name"));
        app.type("tilBillingName", "Asha P").type("tilBillingCity", "Mumbai").tap("Save");
        assertTrue(app.screen(), app.toasts().contains("Address saved"));
        // Reopening the form shows the saved values, so the save reached the stored address.
        assertTrue(app.tap("Change address").screen(), app.shows("Mumbai") && app.shows("Asha P"));
    }

    @Test
    public void copyBillAddressMirrorsEachBillingFieldIntoItsShippingField() {
        // The copy box is ticked before typing, so each later billing entry is expected to be
        // mirrored.
        AppDriver app = settings().tap("Change address").tap("cbCopyBillAddress")
                .type("tilBillingName", "Ravi K").type("tilBillingCity", "Nagpur");
        // Checks the shipping name and city fields, by their ids, hold the billing values just
        // typed.
        assertTrue(app.screen(), app.shows("{Shipping name #tilShippingName = Ravi K}") && app.shows("{Shipping city #tilShippingCity = Nagpur}"));
    }

    @Test
    public void notificationSettingsToggleAChannel() {
        AppDriver app = settings().tap("Notification settings");
        assertTrue(app.screen(), app.shows("Vibration") && app.shows("Power cut"));
        app.tap("Email");
        // The dialog offers Enable, so the Email channel starts disabled.
        assertTrue(app.screen(), app.shows("Enable notification"));
        app.tap("Enable");
        assertTrue(app.screen(), app.toasts().contains("Settings updated"));
        app.back().tap("Notification settings").tap("Email");
        // After going back and reopening, the offer is Disable, so the change was stored and not
        // only shown.
        assertTrue(app.screen(), app.shows("Disable notification"));
    }

    @Test
    public void emailNotificationsListAddResendAndRemove() {
        AppDriver app = settings().tap("Manage email notification");
        assertTrue(app.screen(), app.shows("ops@fleet.example (verified)"));
        app.tap("Add email").type("tilEmailId", "night@fleet.example").tap("Save");
        // An email with no access chosen is refused; ticking Alarm summary is enough to save it.
        assertTrue(app.screen(), app.shows("Select at least 1 access"));
        app.tap("Alarm summary").tap("Save");
        assertTrue(app.screen(), app.shows("night@fleet.example (not verified)"));
        app.tap("Resend verification link");
        assertTrue(app.screen(), app.toasts().contains("Email verification link sent"));
        app.tap("Delete");
        // Delete removes the new address from the list.
        assertFalse(app.screen(), app.shows("night@fleet.example"));
    }

    @Test
    public void editAnEmailTopicAddsATopic() {
        AppDriver app = settings().tap("Manage email notification").tap("Edit");
        // The edit dialog opens with the email's current topics ticked, Daily report among them.
        assertTrue(app.screen(), app.shows("title: Update email topic") && ((CheckBox) app.view("Daily report")).isChecked());
        app.tap("Expiry reminders").tap("Update");
        // The tap on Expiry reminders is checked both on the box cbGPSRenewal and in the row text.
        assertTrue(app.screen(), app.toasts().contains("Settings updated") && ((CheckBox) app.view("cbGPSRenewal")).isChecked()
                && app.shows("GPS renewal subscription: Expiry reminders"));
    }
}
