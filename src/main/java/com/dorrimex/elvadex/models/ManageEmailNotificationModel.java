/*
 * Holds one notification email address with its id, verification flag and list of topic entries,
 * and can be passed between Android components as a Parcelable. The parcel round trip runs through
 * writeToParcel and the Parcel constructor, which must handle the same fields in the same order: a
 * presence byte followed by the id, then the email, then the verified byte.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ManageEmailNotificationModel implements Parcelable {

    /**
     * Boxed so that a missing id can be told apart; writeToParcel encodes null as a single 0 byte
     * instead of a long.
     */
    private Long id;
    private String email;
    private ArrayList<ManageEmailNotificationTopicListModel> emailTopicList;
    private boolean isVerified;

    public String getEmail() {
        return email;
    }

    public ArrayList<ManageEmailNotificationTopicListModel> getEmailTopicList() {
        return emailTopicList;
    }

    public Long getId() {
        return id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailTopicList(ArrayList<ManageEmailNotificationTopicListModel> emailTopicList) {
        this.emailTopicList = emailTopicList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public static final Creator<ManageEmailNotificationModel> CREATOR = new Creator<ManageEmailNotificationModel>() {
        @Override
        public ManageEmailNotificationModel createFromParcel(Parcel in) {
            return new ManageEmailNotificationModel(in);
        }

        @Override
        public ManageEmailNotificationModel[] newArray(int size) {
            return new ManageEmailNotificationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(email);
        dest.writeByte((byte) (isVerified ? 1 : 0));
    }

    public ManageEmailNotificationModel(Parcel in) {
        // Mirrors the writer: a 0 byte means no long follows, so id stays null; any other byte
        // means the next long is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        email = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes for
        // isVerified.
        isVerified = in.readByte() != 0;
    }

    public ManageEmailNotificationModel(String email, ArrayList<ManageEmailNotificationTopicListModel> emailTopicList, boolean isVerified) {
        this.email = email;
        this.emailTopicList = emailTopicList;
        this.isVerified = isVerified;
    }

    public ManageEmailNotificationModel() {
    }
}
