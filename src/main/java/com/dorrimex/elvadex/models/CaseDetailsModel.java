/*
 * Aggregates one support case's header data (subject, status text and id, case id, date, type,
 * severity, mobile) together with its list of CaseConversationModel messages. The whole object is
 * parcelled for passing between Android components. writeToParcel emits fields in a fixed
 * sequence, with presence bytes for statusId and date and a typed list for the conversation. The
 * Parcel constructor consumes them in the same sequence and hands each message to
 * CaseConversationModel's own parcel code.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Date;

public class CaseDetailsModel extends BaseObservable implements Parcelable {
    public String subject;
    public String status;
    public Long statusId;
    public String caseId;
    public Date date;
    public String type;
    public String severity;
    public String mobile;
    /**
     * Nullable. A null list is written as a negative count and comes back as null, while an empty
     * list comes back empty.
     */
    public ArrayList<CaseConversationModel> conversation;

    public CaseDetailsModel() {
    }

    /**
     * The list argument is stored by reference, so later changes through either reference are seen
     * by both.
     */
    public CaseDetailsModel(String subject, String status, Long statusId, String caseId, Date date, String type, String severity,
                     String mobile, ArrayList<CaseConversationModel> conversation) {
        this.subject = subject;
        this.status = status;
        this.statusId = statusId;
        this.caseId = caseId;
        this.date = date;
        this.type = type;
        this.severity = severity;
        this.mobile = mobile;
        this.conversation = conversation;
    }

    public String getCaseId() {
        return caseId;
    }

    public ArrayList<CaseConversationModel> getConversation() {
        return conversation;
    }

    public Date getDate() {
        return date;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSeverity() {
        return severity;
    }

    public String getStatus() {
        return status;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setConversation(ArrayList<CaseConversationModel> conversation) {
        this.conversation = conversation;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the parcel constructor exactly.
        dest.writeString(this.subject);
        dest.writeString(this.status);
        // statusId 3 writes byte 1 and then the long 3, while null writes only byte 0. The reader
        // checks that byte before reading a long.
        if (this.statusId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.statusId);
        }
        dest.writeString(this.caseId);
        if (this.date == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.date.getTime());
        }
        dest.writeString(this.type);
        dest.writeString(this.severity);
        // Writes the element count and then each message through its own writeToParcel. Any change
        // to CaseConversationModel's layout therefore changes this parcel too.
        dest.writeTypedList(conversation);
        // mobile is written last, after the list, so the reader must also take it after
        // createTypedArrayList.
        dest.writeString(this.mobile);
    }

    public CaseDetailsModel(Parcel in) {
        this.subject = in.readString();
        this.status = in.readString();
        if (in.readByte() == 0) {
            statusId = null;
        } else {
            statusId = in.readLong();
        }
        this.caseId = in.readString();
        if (in.readByte() == 0) {
            date = null;
        } else {
            // The milliseconds written by getTime become a Date with the same instant.
            date = new Date(in.readLong());
        }
        this.type = in.readString();
        this.severity = in.readString();
        // Rebuilds each entry through CaseConversationModel.CREATOR.
        this.conversation = in.createTypedArrayList(CaseConversationModel.CREATOR);
        this.mobile = in.readString();
    }

    public static final Creator<CaseDetailsModel> CREATOR = new Creator<CaseDetailsModel>() {
        @Override
        public CaseDetailsModel createFromParcel(Parcel source) {
            return new CaseDetailsModel(source);
        }

        @Override
        public CaseDetailsModel[] newArray(int size) {
            return new CaseDetailsModel[size];
        }
    };
}
