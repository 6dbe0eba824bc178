/*
 * Describes a document by a nested UtilityDocumentKeyModel key, a document type, a UID, a file
 * path, a URL and requester fields. Gson reads and writes the key under the JSON name "key". As a
 * Parcelable, writeToParcel writes the nested key first and then the scalar fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UtilityDocumentModel  implements Parcelable {

    /**
     * Gson uses the JSON name "key" for this field in place of its Java name.
     */
    @SerializedName("key")
    private UtilityDocumentKeyModel utilityDocumentKeyModel;

    private int documentType;
    private String documentUID;
    private String filePath;
    private String requestedBy;
    private String requestedById;
    private String url;

    /**
     * Creates a fresh key object so getUtilityDocumentKeyModel returns non-null at first.
     * documentType starts at -1 because an int has no null, and the strings start null.
     */
    public UtilityDocumentModel() {
        this.utilityDocumentKeyModel = new UtilityDocumentKeyModel();
        documentType = -1;
        documentUID = null;
        filePath = null;
        requestedBy = null;
        requestedById = null;
        url = null;
    }

    public int getDocumentType() {
        return documentType;
    }

    public String getDocumentUID() {
        return documentUID;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getUrl() {
        return url;
    }

    public UtilityDocumentKeyModel getUtilityDocumentKeyModel() {
        return utilityDocumentKeyModel;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setDocumentUID(String documentUID) {
        this.documentUID = documentUID;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtilityDocumentKeyModel(UtilityDocumentKeyModel utilityDocumentKeyModel) {
        this.utilityDocumentKeyModel = utilityDocumentKeyModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is key, type, UID, path, url and then the two requester fields. The url moves
     * ahead of the requester fields compared with their declaration order, and the Parcel
     * constructor must keep the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the key's class along with its data, so the reader can rebuild
        // the nested key.
        dest.writeParcelable(this.utilityDocumentKeyModel, flags);
        dest.writeInt(this.documentType);
        dest.writeString(this.documentUID);
        dest.writeString(this.filePath);
        // url is written before requestedBy and requestedById, so the constructor reads it third
        // among the strings.
        dest.writeString(this.url);
        dest.writeString(this.requestedBy);
        dest.writeString(this.requestedById);
    }

    /**
     * Mirrors writeToParcel step by step; reading fields out of order would put one string into
     * another field without any error.
     */
    public UtilityDocumentModel(Parcel in) {
        // The key is read with UtilityDocumentKeyModel's class loader and comes back null if it
        // was null when written.
        this.utilityDocumentKeyModel = in.readParcelable(UtilityDocumentKeyModel.class.getClassLoader());
        this.documentType = in.readInt();
        this.documentUID = in.readString();
        this.filePath = in.readString();
        this.url = in.readString();
        this.requestedBy = in.readString();
        this.requestedById = in.readString();
    }

    public static final Creator<UtilityDocumentModel> CREATOR = new Creator<UtilityDocumentModel>() {
        @Override
        public UtilityDocumentModel createFromParcel(Parcel source) {
            return new UtilityDocumentModel(source);
        }

        @Override
        public UtilityDocumentModel[] newArray(int size) {
            return new UtilityDocumentModel[size];
        }
    };
}
