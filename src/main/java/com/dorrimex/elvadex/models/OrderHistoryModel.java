/*
 * Summarises one past order: its order and inquiry ids, device, plan and accessory texts, price,
 * due amount, statuses, order date and quantity. It is Parcelable, and writeToParcel and the
 * Parcel constructor walk the same eleven fields in the same order. equals treats two entries as
 * the same order when their orderId matches, so list lookups such as indexOf and contains match by
 * order id alone.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class OrderHistoryModel implements Parcelable {

    private int orderId;

    private long inquiryId;

    private String deviceList, totalPrice, orderStatus, paymentStatus, planList, dueAmount, accessory;

    private Date orderDate;

    private Integer quantity;

    /**
     * Sets -1 for both ids and for quantity, null for the date, and empty strings for the other
     * text fields apart from accessory.
     */
    public OrderHistoryModel() {
        this.orderId = -1;
        this.totalPrice = "";
        this.deviceList = "";
        this.quantity = -1;
        this.orderDate = null;
        this.inquiryId = -1;
        this.orderStatus = "";
        this.paymentStatus = "";
        this.planList = "";
        this.dueAmount = "";
    }

    @Override
    public boolean equals(Object obj) {

        return obj != null && ((OrderHistoryModel) obj).getOrderId() == orderId;
    }

    public String getAccessory() {
        return accessory;
    }

    public String getDeviceList() {
        return deviceList;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public long getInquiryId() {
        return inquiryId;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPlanList() {
        return planList;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public void setPlanList(String planList) {
        this.planList = planList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeString(this.deviceList);
        dest.writeInt(this.quantity);
        // Encodes a null orderDate as -1 and any other date as epoch milliseconds; the constructor
        // maps -1 back to null.
        dest.writeLong(this.orderDate != null ? this.orderDate.getTime() : -1);
        dest.writeString(this.totalPrice);
        dest.writeString(this.orderStatus);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.planList);
        dest.writeLong(this.inquiryId);
        dest.writeString(this.dueAmount);
        dest.writeString(this.accessory);
    }

    public OrderHistoryModel(Parcel in) {
        this.orderId = in.readInt();
        this.deviceList = in.readString();
        // quantity is written with writeInt and read back as an int, which is boxed into the
        // Integer field.
        this.quantity = in.readInt();
        long tmpOrderDate = in.readLong();
        // Any value other than -1 becomes a Date; for example, 86400000 becomes one day after the
        // epoch.
        this.orderDate = tmpOrderDate == -1 ? null : new Date(tmpOrderDate);
        this.totalPrice = in.readString();
        this.orderStatus = in.readString();
        this.paymentStatus = in.readString();
        this.planList = in.readString();
        this.inquiryId = in.readLong();
        this.dueAmount = in.readString();
        this.accessory = in.readString();
    }

    /**
     * Android calls this to recreate instances from a parcel, and newArray sizes typed arrays for
     * it.
     */
    public static final Creator<OrderHistoryModel> CREATOR = new Creator<OrderHistoryModel>() {
        @Override
        public OrderHistoryModel createFromParcel(Parcel source) {
            return new OrderHistoryModel(source);
        }

        @Override
        public OrderHistoryModel[] newArray(int size) {
            return new OrderHistoryModel[size];
        }
    };
}
