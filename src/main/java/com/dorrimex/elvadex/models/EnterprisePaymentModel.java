/*
 * Describes one enterprise payment: its type, status, amounts, bank and transaction details, plus
 * a list of payment history entries. Gson maps it from JSON, and it is passed between components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same eleven values in the
 * same order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnterprisePaymentModel implements Parcelable {
    private long paymentId;
    private int paymentType;

    /**
     * The JSON key keeps the spelling "refrenceId"; only the Java field name differs.
     */
    @SerializedName("refrenceId")
    private String referenceId;

    private int paymentStatus;
    /**
     * Likewise mapped from the key spelled "paymentStatusDiscription".
     */
    @SerializedName("paymentStatusDiscription")
    private String paymentStatusDescription;
    private double amountDeposited;
    private String depositedDate;
    private String bankName;
    private String txnId;
    private double dueAmount;
    private ArrayList<PaymentHistoryModel> paymentHistory;

    /**
     * -1 marks numeric values that were never supplied and "" marks the strings, so an absent
     * value stays apart from a real 0. The history list starts empty rather than null.
     */
    public EnterprisePaymentModel() {
        paymentId = -1;
        paymentType = -1;
        referenceId = "";
        paymentStatus = -1;
        paymentStatusDescription = "";
        amountDeposited = -1;
        depositedDate = "";
        bankName = "";
        txnId = "";
        dueAmount = -1;
        paymentHistory = new ArrayList<>();
    }

    public double getAmountDeposited() {
        return amountDeposited;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDepositedDate() {
        return depositedDate;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public ArrayList<PaymentHistoryModel> getPaymentHistory() {
        return paymentHistory;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusDescription() {
        return paymentStatusDescription;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getReferenceId() {
        return referenceId;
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
        dest.writeLong(paymentId);
        dest.writeInt(paymentType);
        dest.writeString(referenceId);
        dest.writeInt(paymentStatus);
        dest.writeString(paymentStatusDescription);
        dest.writeDouble(amountDeposited);
        dest.writeString(depositedDate);
        dest.writeString(bankName);
        dest.writeString(txnId);
        dest.writeDouble(dueAmount);
        dest.writeTypedList(paymentHistory);
    }

    public static final Parcelable.Creator<EnterprisePaymentModel> CREATOR = new Parcelable.Creator<EnterprisePaymentModel>() {
        @Override
        public EnterprisePaymentModel createFromParcel(Parcel parcel) {
            return new EnterprisePaymentModel(parcel);
        }

        @Override
        public EnterprisePaymentModel[] newArray(int size) {
            return new EnterprisePaymentModel[size];
        }
    };

    /**
     * createTypedArrayList needs PaymentHistoryModel.CREATOR to rebuild each entry and returns a
     * new list.
     */
    public EnterprisePaymentModel(Parcel parcel){
        paymentId = parcel.readLong();
        paymentType = parcel.readInt();
        referenceId = parcel.readString();
        paymentStatus = parcel.readInt();
        paymentStatusDescription = parcel.readString();
        amountDeposited = parcel.readDouble();
        depositedDate = parcel.readString();
        bankName = parcel.readString();
        txnId = parcel.readString();
        dueAmount = parcel.readDouble();
        paymentHistory = parcel.createTypedArrayList(PaymentHistoryModel.CREATOR);
    }
}
