/*
 * Receives push tokens and push messages. A new token is marked unsent and, while a session
 * exists, registered through the auth client. For an incoming message the service picks the title
 * and text, and the intent comes from screenIntent or else the app's launch intent. All message
 * data is copied into that intent as extras, and a task stack with the screen's parents is built
 * for StringUtils.sendNotification to show.
 */
package com.dorrimex.elvadex.firebase;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.models.EntityNotificationModel;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.api.callbacks.AuthApiClient;
import app.database.UserLocalDataSource;
import app.export.AuthPreferences;
import app.export.StringUtils;
import app.push.ElvadexMessagingBridge;

/**
 * Push service: registers a new push token with the server while signed in, and shows each
 * incoming message as a notification that opens the screen the message names (else the app).
 */
public class ElvadexFirebaseMessagingService extends FirebaseMessagingService {

    public AuthPreferences authPreferences;
    public UserLocalDataSource userLocalDataSource;
    public AuthApiClient authApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here, before any callback reads the preferences or the API client.
        ElvadexApplication.getInstance(this).appComponent.injectElvadexFirebaseMessagingService(this);
    }

    /**
     * Without a session the token is sent later, from the home screen, once signed in.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Every new token starts as unsent, whether or not it can be registered now.
        authPreferences.setFirebaseTokenSaved(false);
        if (authPreferences.isLoggedIn()) {
            authApiClient.registerFirebaseToken(token, new ElvadexMessagingBridge(this));
        }
    }

    /**
     * Title and text come from the notification part, else from the "title" and "body" data
     * keys; the data goes with the intent as extras.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        if (remoteMessage.getNotification() != null) {
            // The notification part overrides the data keys only with a non-empty value; an empty
            // notification title keeps the data's "title".
            if (!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                body = remoteMessage.getNotification().getBody();
            }
        }
        Intent intent = screenIntent(data);
        if (intent == null) {
            // The launch intent can be null; then no stack is built and sendNotification gets
            // null.
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        TaskStackBuilder stackBuilder = null;
        if (intent != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                // The typed extras of the screen stay as they are
                if (!intent.hasExtra(entry.getKey())) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            // The back stack follows the target's declared parent activities, so Back from the
            // opened screen leads up through them.
            stackBuilder = TaskStackBuilder.create(this).addNextIntentWithParentStack(intent);
        }
        StringUtils.sendNotification(this, title, body, stackBuilder);
    }

    /**
     * The screen the message names in its "screenName" data: the utility home for reminders and
     * document expiry (it reads "notificationDataId", else the model), the home for the others;
     * the "notificationData" JSON becomes the "notificationModel" extra those screens read. Null
     * without a screen name.
     */
    public Intent screenIntent(Map<String, String> data) {
        String screenName = data.get("screenName");
        if (TextUtils.isEmpty(screenName)) {
            return null;
        }
        // Only these three names go to the utility home; any other name, such as "fuelCut", goes
        // to the home screen.
        boolean utility = screenName.equals("MaintenanceReminder") || screenName.equals("VehicleDocumentExpired")
                || screenName.equals("DriverDocumentExpired");
        Intent intent = new Intent(this, utility ? UtilityHomeActivity.class : HomeActivity.class);
        if (data.containsKey("notificationDataId")) {
            // The id must be numeric text. When an id is present, the intent carries no
            // notificationModel.
            intent.putExtra("notificationDataId", Long.parseLong(data.get("notificationDataId")));
            return intent;
        }
        // Picks the payload class: "fuelCut" gives EntityNotificationModel, "MaintenanceReminder"
        // gives MaintenanceReminderModel, and any other name gives ReportNotificationDataModel.
        // The document expiry messages therefore use the report model.
        Class<? extends Parcelable> payload = screenName.equals("fuelCut") ? EntityNotificationModel.class
                : screenName.equals("MaintenanceReminder") ? MaintenanceReminderModel.class : ReportNotificationDataModel.class;
        JsonObject json = new JsonObject();
        json.addProperty("screenName", screenName);
        if (data.get("notificationData") != null) {
            // The value is JSON text parsed into a tree; without it the model holds only the
            // screen name.
            json.add("notificationData", JsonParser.parseString(data.get("notificationData")));
        }
        // The parameterized type makes Gson build notificationData as the chosen payload class
        // rather than a generic map.
        NotificationModel model = new Gson().fromJson(json, TypeToken.getParameterized(NotificationModel.class, payload).getType());
        intent.putExtra("notificationModel", model);
        return intent;
    }
}
