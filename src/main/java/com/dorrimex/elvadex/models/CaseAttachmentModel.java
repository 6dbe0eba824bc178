/*
 * Holds one case attachment, a numeric document id and a file name, and moves it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor form a pair that must handle
 * fields in the same order. CREATOR is the hook the platform uses to rebuild instances. toString
 * returns the file name alone.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class CaseAttachmentModel extends BaseObservable implements Parcelable {
    /**
     * Nullable. A null id survives parcelling through a presence byte rather than being turned
     * into a number.
     */
    public Integer documentId;
    public String file;

    public CaseAttachmentModel(Integer documentId, String fileName) {
        this.documentId = documentId;
        this.file = fileName;
    }

    public CaseAttachmentModel() {
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public String getFile() {
        return file;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public String toString() {
        // Returns null when no file name has been set, so anything printing this object gets null
        // rather than a placeholder.
        return file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer cannot go straight to writeInt, so a marker byte comes first. For
        // example, id 42 writes 1 and then 42, while null writes only 0.
        if (documentId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.documentId);
        }
        dest.writeString(this.file);
    }

    public CaseAttachmentModel(Parcel in) {
        // Mirrors the writer. A 0 byte means no int follows, and reading one anyway would shift
        // every later field.
        if (in.readByte() == 0) {
            documentId = null;
        } else {
            documentId = in.readInt();
        }
        this.file = in.readString();
    }

    public static final Creator<CaseAttachmentModel> CREATOR = new Creator<CaseAttachmentModel>() {
        @Override
        public CaseAttachmentModel createFromParcel(Parcel source) {
            return new CaseAttachmentModel(source);
        }

        @Override
        public CaseAttachmentModel[] newArray(int size) {
            return new CaseAttachmentModel[size];
        }
    };
}
