/*
 * Robolectric tests of the device list and a vehicle's Info tab: names and icons, fuel cut and
 * release, temperature and fuel sensors, and plan details. Each test starts from a new signed-in
 * AppDriver and passes app.screen() or the toast list as the assertion message, so a failure shows
 * what was there. info reaches a vehicle's Info tab through MonitorJobsTest.monitor and
 * tapVehicle. fuelCommand runs the OTP step of a fuel command by broadcasting the intent the SMS
 * Retriever API sends, with a message that carries the OTP the fake server last issued for a phone
 * number.
 */
package com.dorrimex.elvadex.vehicle;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.VehicleInfoFragment;

/** Devices, device info, fuel cut and sensor settings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /** The Info tab of a vehicle opened from the monitor. */
    static AppDriver info(String number) {
        AppDriver app = MonitorJobsTest.tapVehicle(MonitorJobsTest.monitor(1, number), number);
        app.activity(PlaybackOrTrackVehicleActivity.class);
        return app.tap("Info").waitFor(number);
    }

    @Test
    public void deviceListShowsTheExpiryBannerAndEditsADeviceName() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_devices").waitFor("Expired devices: 1");
        // The device wording of the renewal banner must appear, and the asset-tracker wording must
        // not.
        assertTrue(app.screen(), app.shows("[Renew expired devices]") && !app.shows("Renew expired asset trackers"));
        app.tap("MH12GH3456").activity(EditDeviceInfoActivity.class);
        app.waitFor("MH12GH3456").type("Device name", "Cold van").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Info updated"));
        // Opening the device again shows the saved name, not just what was typed into the field.
        app.tap("MH12GH3456").waitFor("MH12GH3456");
        assertTrue(app.screen(), app.screen().contains("Cold van"));
    }

    @Test
    public void deviceListIsDraggedPastItsTopAndEndAndFlungToItsEnd() {
        AppDriver app = AppDriver.loggedIn().drawer("nav_devices").waitFor("MH12GH3456");
        app.drag("recyclerView", 600).drag("recyclerView", -3000).drag("recyclerView", -300); // past the top, a fling to the end, past the end
        // After the drags the screen must still be the devices list, and it must show a text that
        // begins with those digits.
        assertTrue(app.screen(), app.screen().startsWith("== HomeActivity / DevicesFragment") && app.shows("\"354678090123"));
    }

    @Test
    public void vehicleIconIsPickedAndSavedButAnEmptyNumberIsRefused() {
        AppDriver app = info("MH14CD5678").tap("Change icon").tap("3").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Info updated"));
        // With the number cleared, Save is refused with a toast.
        app.type("Vehicle number", "").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Enter vehicle no"));
    }

    /** Taps the fuel button, confirms with this dialog button and verifies the OTP read from the SMS. */
    static void fuelCommand(AppDriver app, VehicleInfoFragment info, String confirm) {
        // The fuel button is tapped by its current label, which depends on the cut state, so one
        // helper serves both Stop and Start.
        app.tap(info.binding.editButton.getText().toString()).tap(confirm);
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Status code 0 is the Play services success code, so the app's receiver treats the
        // message as a retrieved SMS.
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(0));
        // The OTP comes from the fake server's record for that phone number, which keeps the
        // message in step with what the server will accept.
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your Elvadex code is " + app.server.lastOtp("9800000001"));
        app.app.sendBroadcast(sms);
        // settle lets the broadcast receiver fill in the OTP before Verify is tapped.
        app.settle().tap("Verify");
    }

    @Test
    public void fuelIsCutThenReleasedWithTheOtpReadFromTheSms() {
        AppDriver app = info("MH12AB1234");
        // The Info tab's fragment is expected to be the first fragment.
        VehicleInfoFragment info = (VehicleInfoFragment) app.fragments().get(0);
        fuelCommand(app, info, "Stop");
        // The two toasts must be the only ones, in this order: the OTP was sent, then the cut
        // succeeded.
        assertTrue(app.toasts().toString(), app.toasts().equals(java.util.Arrays.asList("OTP sent", "Fuel cut successfully")));
        // The status check waits until the view model's device reports the cut.
        app.waitFor(() -> "Cut".equals(info.viewModel.device.getFuelCutStatus()));
        fuelCommand(app, info, "Start");
        // The toast list still holds the earlier toasts, so only the last one is checked after
        // Start.
        assertTrue(app.toasts().toString(), app.toasts().get(app.toasts().size() - 1).equals("Fuel released successfully"));
        app.waitFor(() -> "Released".equals(info.viewModel.device.getFuelCutStatus()));
    }

    @Test
    public void fuelCutRefusesAnEmptyOrWrongOtp() {
        AppDriver app = info("MH12AB1234");
        VehicleInfoFragment info = (VehicleInfoFragment) app.fragments().get(0);
        // Verify with an empty OTP must show the inline error.
        app.tap(info.binding.editButton.getText().toString()).tap("Stop").tap("Verify");
        assertTrue(app.screen(), app.shows("Enter OTP"));
        app.type("OTP", "000000").tap("Verify");
        // A wrong OTP gives the server's error toast and leaves the status at Released.
        assertTrue(app.toasts().toString(), app.toasts().contains("INVALID_OTP") && "Released".equals(info.viewModel.device.getFuelCutStatus()));
    }

    @Test
    public void temperatureSensorIsEdited() {
        AppDriver app = info("MH14CD5678").tap("Temperature sensors").tap("Cargo bay");
        app.type("High temperature", "9").type("Low temperature", "2").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Temp sensor details updated successfully"));
        // Back on the sensor list, the new high value shows as the quoted text 9.
        assertTrue(app.screen(), app.waitFor("Cargo bay").screen().contains("\"9\""));
    }

    @Test
    public void fuelSensorIsEditedAndAnEmptyFieldIsRefused() {
        AppDriver app = info("MH12AB1234").tap("Fuel sensor").waitFor("Main tank").tap("Edit");
        // An empty value and a value with a unit, 7 L, are both refused with the same message;
        // only the bare number 7 is saved.
        app.type("Theft change value", "").tap("Save");
        assertTrue(app.screen(), app.shows("Enter theft change value"));
        app.type("Theft change value", "7 L").tap("Save");
        assertTrue(app.screen(), app.shows("Enter theft change value"));
        app.type("Theft change value", "7").tap("Save");
        assertTrue(app.toasts().toString(), app.toasts().contains("Fuel sensor details updated successfully"));
    }

    @Test
    public void devicePlanDetailsOpenFromTheInfoTab() {
        AppDriver app = info("MH14CD5678").waitFor("Premium").tap("Premium");
        // Tapping the plan name puts PlanDetailsFragment on top of the fragment list.
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof elvadex.renewal.PlanDetailsFragment);
        assertTrue(app.screen(), app.waitFor("Live tracking").shows("Route replay"));
    }

    @Test
    public void planWithoutFeaturesOpensFromTheInfoTab() {
        // the server knows no features, so both feature tabs of the plan go
        AppDriver app = AppDriver.start("\"feature\": [", "\"feature\": [], \"unused\": [").login();
        // This uses the monitor overload that takes an app, because this test starts the app
        // itself instead of using loggedIn.
        MonitorJobsTest.tapVehicle(MonitorJobsTest.monitor(app, 1, "MH12AB1234"), "MH12AB1234").activity(PlaybackOrTrackVehicleActivity.class);
        app.tap("Info").waitFor("Basic").tap("Basic");
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof elvadex.renewal.PlanDetailsFragment);
    }
}
