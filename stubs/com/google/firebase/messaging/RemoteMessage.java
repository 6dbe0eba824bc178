/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a push
 * message's data and its notification part. See FirebaseMessagingService.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new LinkedHashMap<>();
    private Notification notification;

    RemoteMessage(Bundle extras) {
        // Every non-null extra becomes data as its String.valueOf text; the real getData() leaves
        // out reserved keys such as those starting with google.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                data.put(key, String.valueOf(value));
            }
        }
    }

    private RemoteMessage() {
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final RemoteMessage message = new RemoteMessage();

        /**
         * The destination is dropped here, while the real Builder keeps it for getTo().
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            message.data.put(key, value);
            return this;
        }

        public Builder setNotification(String title, String body) {
            message.notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return message;
        }
    }
}
