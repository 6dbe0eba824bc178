/*
 * Drives the maintenance reminder screens the way a user would, through AppDriver and the shared
 * steps utility, menu, pick and today. Each test reaches a reminder screen from Utility
 * management's Maintenance menu, taps and types, and then checks the toasts, the screen text and
 * the fragment on top. One test starts the app with changed data so that a reminder has no
 * channel. The last test hands a push message straight to the messaging service and then follows
 * the posted notification's intent into the app.
 */
package com.dorrimex.elvadex.maintenance;

import static com.dorrimex.elvadex.fuel.UtilitySteps.menu;
import static com.dorrimex.elvadex.fuel.UtilitySteps.pick;
import static com.dorrimex.elvadex.fuel.UtilitySteps.today;
import static com.dorrimex.elvadex.fuel.UtilitySteps.utility;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorrimex.elvadex.AppDriver;
import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.maintenance.reminder.ReminderDetailsFragment;
import app.util.time.AppUtils;

import java.util.Date;

/** Maintenance reminders: list, delete, add, edit, details and close. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    @Test
    public void newReminderIsSavedWithItsChannelAndListed() {
        AppDriver app = utility("Maintenance", "Add maintenance reminder");
        pick(app, "spinnerVehicle", "MH12AB1234");
        pick(app, "spinnerMaintenacneTask", "Oil change");
        app.type("Description", "Oil before trip");
        // Tapping "App notification" picks the one channel the form needs. Without any channel the
        // form refuses with "Select at least 1 notification type", as
        // formAsksForVehicleTaskAndAChannel shows.
        today(app, "etRemindDate").type("Remind before days", "1").tap("App notification").tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Reminder added successfully"));
        // Either the new description or today's date, formatted by AppUtils.formatDate, counts as
        // proof that the new row is listed.
        assertTrue(app.screen(), app.shows("Oil before trip") || app.shows(AppUtils.formatDate(new Date())));
        // Index 1 of the split is the text between the first and second "#tvVehicleNumberTitle"
        // markers, which is the first row. The test therefore expects the new reminder at the top
        // of the list. If there is no marker at all, the split yields one element and index 1
        // throws.
        String newRow = app.screen().split("#tvVehicleNumberTitle")[1];
        assertTrue(newRow, newRow.contains("\"Pending\"") && newRow.contains("<Edit>") && newRow.contains("<Delete>"));
    }

    @Test
    public void reminderIsDeletedFromTheListAfterConfirming() {
        AppDriver app = utility("Maintenance", "Maintenance reminders").waitFor("MH14CD5678");
        // The first tap hits the row's Delete button and the second confirms it in the dialog that
        // follows.
        app.tap("Delete").tap("Delete");
        assertTrue(app.toasts().toString(), app.toasts().contains("Maintenance reminder deleted successfully"));
        assertFalse(app.screen(), app.shows("MH14CD5678"));
    }

    @Test
    public void rowOpensDetailsWhereTheReminderIsClosed() {
        // The list comes from the server, so the test waits for the row's vehicle number before
        // tapping it.
        AppDriver app = utility("Maintenance", "Maintenance reminders").waitFor("MH14CD5678").tap("MH14CD5678");
        assertTrue(app.fragments().get(0) instanceof ReminderDetailsFragment);
        assertTrue(app.screen(), app.shows("Oil change due") && app.shows("Pending"));
        // The close form needs a completed-on date, so today picks today's date before the comment
        // is typed and the form is submitted.
        today(app.tap("Close reminder"), "etCompletedOn").type("Comment", "Done at Shree Auto").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Reminder closed"));
        // After a reminder is closed the app returns to the list, where the same reminder's status
        // now reads Completed.
        assertTrue(app.screen(), app.waitFor("Maintenance reminders").shows("Completed"));
    }

    @Test
    public void reminderWithNoChannelOpensItsDetails() {
        // The start arguments come in pairs, and here every channel flag changes from true to
        // false. The row then opens a reminder that has no channel at all.
        AppDriver app = menu(AppDriver.start("\"isOndashboard\": true, \"isPushNotification\": true, \"isEmail\": true",
                "\"isOndashboard\": false, \"isPushNotification\": false, \"isEmail\": false").login().drawer("Utility management"),
                "Maintenance", "Maintenance reminders").waitFor("MH14CD5678").tap("MH14CD5678");
        assertTrue(app.screen(), app.fragments().get(0) instanceof ReminderDetailsFragment && app.shows("Oil change due"));
    }

    @Test
    public void formAsksForVehicleTaskAndAChannel() {
        AppDriver app = utility("Maintenance", "Add maintenance reminder").tap("btnSubmit");
        // One empty submit raises both messages, so the vehicle check and the task check both run
        // before the form gives up.
        assertTrue(app.toasts().toString(), app.toasts().contains("Select vehicle") && app.toasts().contains("Select task"));
        pick(app, "spinnerVehicle", "MH12AB1234");
        pick(app, "spinnerMaintenacneTask", "Oil change");
        // Everything except a channel is filled in, so only the channel rule is left to fail.
        today(app.type("Description", "Oil"), "etRemindDate").type("Remind before days", "1").tap("btnSubmit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Select at least 1 notification type"));
    }

    @Test
    public void editedReminderIsSavedAndShownInItsDetails() {
        // Edit is tapped on the first row, and the form's heading changes to "Update maintenance
        // reminder".
        AppDriver app = utility("Maintenance", "Maintenance reminders").waitFor("MH14CD5678").tap("Edit").waitFor("Update maintenance reminder");
        // The form opens filled with the saved description and task.
        assertTrue(app.screen(), app.shows("Oil change due") && app.shows("Oil change"));
        app.type("Description", "Oil and filter").tap("btnSubmit").waitFor("Maintenance reminders");
        assertTrue(app.toasts().toString(), app.toasts().contains("Reminder updated successfully"));
        // The new description is read back from the details screen, not only from the form that
        // was just typed into.
        assertTrue(app.screen(), app.tap("MH14CD5678").shows("Oil and filter"));
    }

    @Test
    public void reminderPushOpensItsDetailsWhereItIsClosed() {
        AppDriver app = AppDriver.loggedIn();
        // create() runs the service's onCreate before the message is handed over. The screenName
        // data selects the reminder screen, and notificationData carries the reminder as JSON.
        Robolectric.buildService(ElvadexFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("elvadex").setNotification("Maintenance reminder", "MH14CD5678: Oil change")
                        .addData("screenName", "MaintenanceReminder").addData("notificationData", "{\"reminderId\": 822, "
                                + "\"vehicleNumber\": \"MH14CD5678\", \"maintenanceTaskName\": \"Oil change\", "
                                + "\"description\": \"Oil change due\", \"remindBy\": 1, \"isPushNotification\": true}").build());
        NotificationManager manager = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is a PendingIntent whose shadow keeps the intents it
        // wraps. When it wraps several, the last one is the screen that ends up on top, so the
        // test opens that one.
        Intent[] tapped = Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        app.open(tapped[tapped.length - 1]);
        assertTrue(app.screen(), app.fragments().get(0) instanceof ReminderDetailsFragment && app.shows("Oil change due"));
        // Closing works the same from details opened by a push as from details opened from the
        // list.
        today(app.tap("Close reminder"), "etCompletedOn").type("Comment", "Done").tap("Submit");
        assertTrue(app.toasts().toString(), app.toasts().contains("Reminder closed"));
    }
}
