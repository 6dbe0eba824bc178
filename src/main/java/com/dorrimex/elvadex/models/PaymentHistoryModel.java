/*
 * Holds one payment record, filled from JSON and passed between Android components as a Parcel.
 * The no-argument constructor sets every text field to an empty string but leaves depositedDate
 * null. writeToParcel and the Parcel constructor walk the same eight values in the same order. A
 * change to one must be mirrored in the other, or later fields will be read from the wrong place.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PaymentHistoryModel implements Parcelable {

    private String paymentType,paymentStatus,amountDeposited,failureMessage,bankName,paymentDescription;

    /**
     * Only the JSON key "refrenceId", spelled this way, binds to this field.
     */
    @SerializedName("refrenceId")
    private String referenceId;

    private Date depositedDate;

    public PaymentHistoryModel() {
        paymentType="";
        referenceId="";
        paymentStatus="";
        amountDeposited="";
        bankName="";
        paymentDescription="";
        failureMessage="";
    }

    public String getAmountDeposited() {
        return amountDeposited;
    }

    public String getBankName() {
        return bankName;
    }

    public Date getDepositedDate() {
        return depositedDate;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType);
        dest.writeString(referenceId);
        dest.writeString(paymentStatus);
        dest.writeString(amountDeposited);
        // Dates travel as epoch milliseconds, with -1 standing in for null. For example, a date of
        // 1000 ms is written as 1000, while a missing date is written as -1.
        dest.writeLong(depositedDate != null ? depositedDate.getTime() : -1);
        dest.writeString(failureMessage);
        dest.writeString(bankName);
        dest.writeString(paymentDescription);
    }

    public static final Parcelable.Creator<PaymentHistoryModel> CREATOR = new Parcelable.Creator<PaymentHistoryModel>() {
        @Override
        public PaymentHistoryModel createFromParcel(Parcel source) {
            return new PaymentHistoryModel(source);
        }

        @Override
        public PaymentHistoryModel[] newArray(int size) {
            return new PaymentHistoryModel[size];
        }
    };

    public PaymentHistoryModel(Parcel source) {
        paymentType=source.readString();
        referenceId=source.readString();
        paymentStatus=source.readString();
        amountDeposited=source.readString();
        // Reverses the encoding above: -1 becomes null, and any other count becomes a new Date
        // with that many milliseconds.
        long tmpDepositedDate=source.readLong();
        depositedDate=tmpDepositedDate == -1 ? null : new Date(tmpDepositedDate);
        failureMessage=source.readString();
        bankName=source.readString();
        paymentDescription=source.readString();
    }
}
