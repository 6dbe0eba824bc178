package com.dorrimex.elvadex.firebase;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.dorrimex.elvadex.home.ElvadexApplication;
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
 * incoming message as a notification that opens the app.
 */
public class ElvadexFirebaseMessagingService extends FirebaseMessagingService {

    public AuthPreferences authPreferences;
    public UserLocalDataSource userLocalDataSource;
    public AuthApiClient authApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        ElvadexApplication.getInstance(this).appComponent.injectElvadexFirebaseMessagingService(this);
    }

    /**
     * Without a session the token is sent later, from the home screen, once signed in.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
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
            if (!TextUtils.isEmpty(remoteMessage.getNotification().getTitle())) {
                title = remoteMessage.getNotification().getTitle();
            }
            if (!TextUtils.isEmpty(remoteMessage.getNotification().getBody())) {
                body = remoteMessage.getNotification().getBody();
            }
        }
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        TaskStackBuilder stackBuilder = null;
        if (intent != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            stackBuilder = TaskStackBuilder.create(this).addNextIntentWithParentStack(intent);
        }
        StringUtils.sendNotification(this, title, body, stackBuilder);
    }
}
