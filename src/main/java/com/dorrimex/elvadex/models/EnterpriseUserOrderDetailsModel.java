/*
 * Holds the details of one enterprise user's order: ids, payment status, delivery address and
 * tracking, discount, totals each paired with a currency string, and lists of vehicles, payments
 * and accessories. There are no setters, so fields are set only by the constructors or by
 * reflection. writeToParcel and the Parcel constructor write and read twenty-one values in one
 * fixed order. Three of those values are typed lists whose element types each supply their own
 * CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EnterpriseUserOrderDetailsModel implements Parcelable {
    private long inquiryId, orderId;
    private String paymentStatus, paymentDescription;
    /**
     * Elements are the nested VehicleDetails type of OrderDetailsModel, which the Parcel
     * constructor rebuilds through its CREATOR.
     */
    private ArrayList<OrderDetailsModel.VehicleDetails> vehicleList;
    private String address, trackingId, courierCompany;
    private double discount;
    private int discountType;
    private String txnId;
    private int paymentInPercent;
    /**
     * Each currency string pairs with the amount of the same name below, for example
     * grandTotalCurrency with grandTotal.
     */
    private String orderStatus, grandTotalCurrency, paidAmountCurrency, dueAmountCurrency;
    private double grandTotal, paidAmount, dueAmount;
    private ArrayList<PaymentHistoryModel> paymentList;
    private ArrayList<AccessoryDetailsModel> accessoryList;

    /**
     * Numbers start at -1 and strings at "" to mark values not supplied. vehicleList and
     * paymentList start empty, but accessoryList is not assigned and stays null, so
     * getAccessoryList returns null on an object built this way.
     */
    public EnterpriseUserOrderDetailsModel() {
        inquiryId = -1;
        orderId = -1;
        paymentStatus = "";
        paymentDescription = "";
        vehicleList = new ArrayList<>();
        address = "";
        trackingId = "";
        discount = -1;
        discountType = -1;
        txnId = "";
        paymentInPercent = -1;
        orderStatus = "";
        courierCompany = "";
        grandTotalCurrency = "";
        paidAmountCurrency = "";
        dueAmountCurrency = "";
        grandTotal = -1;
        paidAmount = -1;
        dueAmount = -1;
        paymentList = new ArrayList<>();
    }

    public ArrayList<AccessoryDetailsModel> getAccessoryList() {
        return accessoryList;
    }

    public String getAddress() {
        return address;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public double getDiscount() {
        return discount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public double getDueAmount() {
        return dueAmount;
    }

    public String getDueAmountCurrency() {
        return dueAmountCurrency;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public String getGrandTotalCurrency() {
        return grandTotalCurrency;
    }

    public long getInquiryId() {
        return inquiryId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getPaidAmountCurrency() {
        return paidAmountCurrency;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public int getPaymentInPercent() {
        return paymentInPercent;
    }

    public ArrayList<PaymentHistoryModel> getPaymentList() {
        return paymentList;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTxnId() {
        return txnId;
    }

    public ArrayList<OrderDetailsModel.VehicleDetails> getVehicleList() {
        return vehicleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(inquiryId);
        dest.writeLong(orderId);
        dest.writeString(paymentStatus);
        dest.writeString(paymentDescription);
        dest.writeTypedList(vehicleList);
        dest.writeString(address);
        dest.writeString(trackingId);
        dest.writeString(courierCompany);
        dest.writeDouble(discount);
        dest.writeInt(discountType);
        dest.writeString(txnId);
        dest.writeInt(paymentInPercent);
        dest.writeString(orderStatus);
        dest.writeString(grandTotalCurrency);
        dest.writeString(paidAmountCurrency);
        dest.writeString(dueAmountCurrency);
        dest.writeDouble(grandTotal);
        dest.writeDouble(paidAmount);
        dest.writeDouble(dueAmount);
        dest.writeTypedList(paymentList);
        dest.writeTypedList(accessoryList);
    }

    public static final Parcelable.Creator<EnterpriseUserOrderDetailsModel> CREATOR = new Parcelable.Creator<EnterpriseUserOrderDetailsModel>() {
        @Override
        public EnterpriseUserOrderDetailsModel createFromParcel(Parcel parcel) {
            return new EnterpriseUserOrderDetailsModel(parcel);
        }

        @Override
        public EnterpriseUserOrderDetailsModel[] newArray(int size) {
            return new EnterpriseUserOrderDetailsModel[size];
        }
    };

    /**
     * Must mirror writeToParcel value for value. For example, swapping the reads of paidAmount and
     * dueAmount would exchange the two amounts with no error, since both are doubles.
     */
    public EnterpriseUserOrderDetailsModel(Parcel parcel){
        inquiryId = parcel.readLong();
        orderId = parcel.readLong();
        paymentStatus = parcel.readString();
        paymentDescription = parcel.readString();
        vehicleList = parcel.createTypedArrayList(OrderDetailsModel.VehicleDetails.CREATOR);
        address = parcel.readString();
        trackingId = parcel.readString();
        courierCompany = parcel.readString();
        discount = parcel.readDouble();
        discountType = parcel.readInt();
        txnId = parcel.readString();
        paymentInPercent = parcel.readInt();
        orderStatus = parcel.readString();
        grandTotalCurrency = parcel.readString();
        paidAmountCurrency = parcel.readString();
        dueAmountCurrency = parcel.readString();
        grandTotal = parcel.readDouble();
        paidAmount = parcel.readDouble();
        dueAmount = parcel.readDouble();
        paymentList = parcel.createTypedArrayList(PaymentHistoryModel.CREATOR);
        accessoryList = parcel.createTypedArrayList(AccessoryDetailsModel.CREATOR);
    }

}
