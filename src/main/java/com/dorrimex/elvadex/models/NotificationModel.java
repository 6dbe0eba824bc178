/*
 * Carries a screen name and a typed Parcelable payload as one Parcelable. writeToParcel stores the
 * screen name, then the payload; the Parcel constructor reads them back in that same order, and
 * CREATOR lets Android rebuild the whole model from a parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push notification handed to a screen: screenName says which screen opens, notificationData
 * carries that screen's payload (report data, a reminder, an entity).
 */
public class NotificationModel<T extends Parcelable> implements Parcelable {
    private String screenName;
    private T notificationData;

    public NotificationModel() {
    }

    public String getScreenName() {
        return screenName;
    }

    public T getNotificationData() {
        return notificationData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The payload is written with its class name, so the reader rebuilds the same model type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenName);
        dest.writeParcelable(this.notificationData, flags);
    }

    public NotificationModel(Parcel in) {
        this.screenName = in.readString();
        // The payload's class must be loadable by this class's loader; because T is erased, a
        // payload of another Parcelable type is assigned here without error and only fails where
        // it is used as T.
        this.notificationData = in.readParcelable(NotificationModel.class.getClassLoader());
    }

    /**
     * CREATOR uses the raw type, so an unparcelled instance carries no payload type of its own.
     */
    public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel source) {
            return new NotificationModel(source);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
