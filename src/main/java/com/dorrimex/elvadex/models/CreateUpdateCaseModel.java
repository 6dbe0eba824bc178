/*
 * Gathers the fields for creating or updating a support case: case id, user id and type, case type
 * and severity ids, subject, description, a list of CaseAttachmentModel attachments, and two
 * integer codes named contact and addedThrough. It is parcelled for passing between Android
 * components. writeToParcel and the Parcel constructor share one fixed field order, with a
 * presence byte for each nullable number and a typed list for the attachments.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public class CreateUpdateCaseModel extends BaseObservable implements Parcelable {
    private Long caseId;
    private String userId;
    private String userType;
    private Long typeId;
    private Long severityId;
    private String subject;
    private String description;
    /**
     * Nullable. A null list parcels as a negative count and reads back as null, while an empty
     * list reads back empty.
     */
    private ArrayList<CaseAttachmentModel> attachment;
    private Integer contact;
    private Integer addedThrough;

    public CreateUpdateCaseModel() {
    }

    public Integer getAddedThrough() {
        return addedThrough;
    }

    public ArrayList<CaseAttachmentModel> getAttachment() {
        return attachment;
    }

    public Long getCaseId() {
        return caseId;
    }

    public Integer getContact() {
        return contact;
    }

    public String getDescription() {
        return description;
    }

    public Long getSeverityId() {
        return severityId;
    }

    public String getSubject() {
        return subject;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setAddedThrough(Integer addedThrough) {
        this.addedThrough = addedThrough;
    }

    public void setAttachment(ArrayList<CaseAttachmentModel> attachment) {
        this.attachment = attachment;
    }

    public void setCaseId(Long caseId) {
        this.caseId = caseId;
    }

    public void setContact(Integer contact) {
        this.contact = contact;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSeverityId(Long severityId) {
        this.severityId = severityId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same presence-byte scheme as the other numbers. For example, caseId 15 writes 1
        // and then the long 15, while null writes only 0.
        if (caseId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.caseId);
        }
        dest.writeString(this.userId);
        dest.writeString(this.userType);

        // typeId and severityId are separate flagged longs, so each can be null on its own.
        if (typeId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.typeId);
        }

        if (severityId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this.severityId);
        }
        dest.writeString(this.subject);
        dest.writeString(this.description);
        // Each attachment is written through CaseAttachmentModel.writeToParcel, so that class's
        // layout becomes part of this one.
        dest.writeTypedList(attachment);

        // contact and addedThrough are ints, not longs. The reader must use readInt for them or
        // the stream shifts.
        if (contact == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.contact);
        }

        if (addedThrough == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.addedThrough);
        }
    }

    /**
     * Reads in writer order: caseId, userId, userType, typeId, severityId, subject, description,
     * attachment, contact, addedThrough.
     */
    public CreateUpdateCaseModel(Parcel in) {
        if (in.readByte() == 0) {
            caseId = null;
        } else {
            caseId = in.readLong();
        }
        this.userId = in.readString();
        this.userType = in.readString();
        if (in.readByte() == 0) {
            typeId = null;
        } else {
            typeId = in.readLong();
        }
        if (in.readByte() == 0) {
            severityId = null;
        } else {
            severityId = in.readLong();
        }
        this.subject = in.readString();
        this.description = in.readString();
        // Reads the element count, then rebuilds each attachment through
        // CaseAttachmentModel.CREATOR.
        this.attachment = in.createTypedArrayList(CaseAttachmentModel.CREATOR);
        if (in.readByte() == 0) {
            contact = null;
        } else {
            contact = in.readInt();
        }
        if (in.readByte() == 0) {
            addedThrough = null;
        } else {
            addedThrough = in.readInt();
        }
    }

    public static final Creator<CreateUpdateCaseModel> CREATOR = new Creator<CreateUpdateCaseModel>() {
        @Override
        public CreateUpdateCaseModel createFromParcel(Parcel source) {
            return new CreateUpdateCaseModel(source);
        }

        @Override
        public CreateUpdateCaseModel[] newArray(int size) {
            return new CreateUpdateCaseModel[size];
        }
    };
}
