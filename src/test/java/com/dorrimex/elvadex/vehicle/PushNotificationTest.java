/*
 * Tests that a push handled by the app's messaging service posts a notification whose tap opens
 * the screen named in its data. tapNotification builds a RemoteMessage from a title and data
 * pairs, gives it straight to a newly created service, and reads the first notification recorded
 * by Robolectric's NotificationManager shadow. It checks that notification's title, then opens the
 * last intent saved in its PendingIntent. The tests then check which activity and top fragment
 * resulted.
 */
package com.dorrimex.elvadex.vehicle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.monitor.VehicleInfoFragment;
import app.vehicle.add.VehicleDetailsFragment;

/** A push notification opens the screen its data names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /** The service receives the push; the user taps the notification it shows. */
    static AppDriver tapNotification(AppDriver app, String title, String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("elvadex").setNotification(title, "MH12AB1234");
        // Data is read in key/value pairs, so ("screenName", "fuelCut") becomes one entry; an odd
        // trailing key is dropped.
        for (int i = 0; i + 1 < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // onMessageReceived is called directly on the built service; no message goes through
        // Firebase.
        Robolectric.buildService(ElvadexFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(String.valueOf(notice.extras), title.equals(notice.extras.getString(Notification.EXTRA_TITLE)));
        Intent[] tapped = shadowOf(notice.contentIntent).getSavedIntents();
        // A PendingIntent can hold a back stack of intents; the last one is the screen that ends
        // up on top.
        return app.open(tapped[tapped.length - 1]);
    }

    @Test
    public void fuelCutNotificationOpensTheVehicleInfo() {
        AppDriver app = tapNotification(AppDriver.loggedIn(), "Fuel cut", "screenName", "fuelCut", "notificationData", "{\"entity\": \"101\"}");
        app.activity(HomeActivity.class);
        // The vehicle info must be the top fragment inside HomeActivity.
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof VehicleInfoFragment);
        app.waitFor("MH12AB1234");
    }

    @Test
    public void documentExpiryNotificationOpensTheUtilityVehicle() {
        AppDriver app = tapNotification(AppDriver.loggedIn(), "Document expired", "screenName", "VehicleDocumentExpired", "notificationDataId", "401");
        app.activity(UtilityHomeActivity.class);
        assertTrue(app.screen(), app.fragments().get(app.fragments().size() - 1) instanceof VehicleDetailsFragment);
        app.waitFor("Ace Gold");
    }
}
