/*
 * Represents one message in a case conversation: sender name, timestamp, text, an optional rating
 * and a message type code. It is carried across Android component boundaries as a Parcel.
 * writeToParcel and the Parcel constructor must agree on a fixed order, which is conversationId,
 * name, message, date, rating, messageType rather than the declaration order. CaseDetailsModel
 * embeds lists of these and rebuilds them through CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Date;

public class CaseConversationModel extends BaseObservable implements Parcelable {
    private Long conversationId;
    private String name;
    private Date date;
    private String message;
    /**
     * Stays null unless set through the six-argument constructor or setRating. A null value
     * survives parcelling via its flag byte.
     */
    private Integer rating;
    private Integer messageType;

    public CaseConversationModel() {
    }

    /**
     * Leaves rating null. The six-argument constructor is the one that sets it.
     */
    public CaseConversationModel(Long conversationId, String name, Date date, String message, Integer messageType) {
        this.conversationId = conversationId;
        this.name = name;
        this.date = date;
        this.message = message;
        this.messageType = messageType;
    }

    public CaseConversationModel(Long conversationId, String name, Date date, String message, Integer rating, Integer messageType) {
        this.conversationId = conversationId;
        this.name = name;
        this.date = date;
        this.message = message;
        this.rating = rating;
        this.messageType = messageType;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public Date getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getName() {
        return name;
    }

    public Integer getRating() {
        return rating;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number uses a flag byte. For example, conversationId 7 writes 1 and then
        // the long 7, while null writes a single 0.
        if (conversationId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.conversationId);
        }
        // Strings go in directly because Parcel.writeString accepts null and readString returns
        // it.
        dest.writeString(this.name);
        dest.writeString(this.message);

        // The date is written as a flag byte followed by its time in milliseconds when present.
        if (this.date == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.date.getTime());
        }
        // rating and messageType use the same flag pattern with ints. For example, rating 5 writes
        // 1 and then 5.
        if (this.rating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.rating);
        }

        if (this.messageType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.messageType);
        }

    }

    /**
     * Reads in exactly the writer's order. Here message comes before date, even though date is
     * declared first.
     */
    public CaseConversationModel(Parcel in) {
        if (in.readByte() == 0) {
            conversationId = null;
        } else {
            conversationId = in.readLong();
        }
        this.name = in.readString();
        this.message = in.readString();
        if (in.readByte() == 0) {
            this.date = null;
        } else {
            // Restores the date from its epoch milliseconds, giving a new Date with the same
            // instant.
            this.date = new Date(in.readLong());
        }
        if (in.readByte() == 0) {
            this.rating = null;
        } else {
            this.rating = in.readInt();
        }
        if (in.readByte() == 0) {
            this.messageType = null;
        } else {
            this.messageType = in.readInt();
        }
    }

    public static final Creator<CaseConversationModel> CREATOR = new Creator<CaseConversationModel>() {
        @Override
        public CaseConversationModel createFromParcel(Parcel source) {
            return new CaseConversationModel(source);
        }

        @Override
        public CaseConversationModel[] newArray(int size) {
            return new CaseConversationModel[size];
        }
    };
}
