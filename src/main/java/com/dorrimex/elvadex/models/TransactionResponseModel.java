/*
 * Holds a transaction's id, status and failure message and passes them between components as a
 * Parcelable. It exposes getters only, with no setters.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionResponseModel implements Parcelable {

    private String txnId;
    private String status;
    private String failureMessage;

    /**
     * Empty strings let the getters return non-null text before any data is filled in.
     */
    public TransactionResponseModel() {
        this.txnId = "";
        this.status = "";
        this.failureMessage = "";
    }

    /**
     * Reads in writeToParcel's order: txnId, status, failureMessage. A null written there reads
     * back as null, not as the empty default.
     */
    public TransactionResponseModel(Parcel in) {
        txnId = in.readString();
        status = in.readString();
        failureMessage = in.readString();
    }

    public static final Creator<TransactionResponseModel> CREATOR = new Creator<TransactionResponseModel>() {
        @Override
        public TransactionResponseModel createFromParcel(Parcel in) {
            return new TransactionResponseModel(in);
        }

        @Override
        public TransactionResponseModel[] newArray(int size) {
            return new TransactionResponseModel[size];
        }
    };

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTxnId() {
        return txnId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txnId);
        dest.writeString(status);
        dest.writeString(failureMessage);
    }
}
