/*
 * Carries the full details of one order: its ids, status and payment texts, discount, grand total,
 * paid and due amounts with their currencies, and lists of ordered vehicles (the nested
 * VehicleDetails), payment history entries and accessories. Both this class and VehicleDetails are
 * Parcelable. Each writeToParcel is paired with a Parcel constructor that reads the exact same
 * sequence of fields, so the order of writes and the order of reads must change together. The
 * three lists are parceled as typed lists, which hands each element to its own Parcelable writer
 * and CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class OrderDetailsModel implements Parcelable {

    /**
     * Currency strings are kept apart from the double amounts they label: grandTotalCurrency,
     * paidAmountCurrency and dueAmountCurrency pair with grandTotal, paidAmount and dueAmount.
     */
    private String orderStatus, paymentStatus, paymentDescription, paymentMethod, txnId, address, trackingId, courierCompany, grandTotalCurrency, paidAmountCurrency, dueAmountCurrency;

    private int discountType, paymentInPercent;

    private double discount, grandTotal, paidAmount, dueAmount;

    private long inquiryId, orderId;

    private ArrayList<VehicleDetails> vehicleList;

    private ArrayList<PaymentHistoryModel> paymentList;

    private ArrayList<AccessoryDetailsModel> accessoryList;


    /**
     * Uses -1 for the numeric fields and ids, and empty strings and empty lists for the text
     * fields and the vehicle and payment lists. An instance not yet filled from data therefore has
     * recognisable unset values.
     */
    public OrderDetailsModel() {
        this.inquiryId = -1;
        this.orderId = -1;
        this.orderStatus = "";
        this.paymentStatus = "";
        this.paymentDescription = "";
        this.address = "";
        this.paymentMethod = "";
        this.trackingId = "";
        this.courierCompany = "";
        this.vehicleList = new ArrayList<>();
        this.discount = -1;
        this.discountType = -1;
        this.txnId = "";
        this.paymentInPercent = -1;
        this.courierCompany = "";
        this.grandTotalCurrency = "";
        this.paidAmountCurrency = "";
        this.dueAmountCurrency = "";
        this.grandTotal = -1;
        this.paidAmount = -1;
        this.dueAmount = -1;
        this.paymentList = new ArrayList<>();
    }

    /**
     * One vehicle line of the order: vehicle and model identifiers, plan, requested date, price
     * with its currency, a discount kept as text, order type and quantity. It is static nested, so
     * its CREATOR can build it without an enclosing order.
     */
    public static class VehicleDetails implements Parcelable {

        private String vehicleNumber, modelNo, modelId, planName, discount, priceCurrency, orderType, quantity;

        private long planId;

        private Date requestedDate;

        private double price;

        /**
         * Sets -1 for planId and price, null for requestedDate and empty strings for the other
         * initialised text fields; orderType and quantity are left null.
         */
        public VehicleDetails() {
            this.vehicleNumber = "";
            this.modelId = "";
            this.modelNo = "";
            this.planId = -1;
            this.planName = "";
            this.requestedDate = null;
            this.price = -1;
            this.discount = "";
            this.priceCurrency = "";
        }

        public String getDiscount() {
            return discount;
        }

        public String getModelId() {
            return modelId;
        }

        public String getModelNo() {
            return modelNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public long getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceCurrency() {
            return priceCurrency;
        }

        public String getQuantity() {
            return quantity;
        }

        public Date getRequestedDate() {
            return requestedDate;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.vehicleNumber);
            dest.writeString(this.modelId);
            dest.writeString(this.modelNo);
            dest.writeLong(this.planId);
            dest.writeString(this.planName);
            // A null date is written as -1, and any other date as epoch milliseconds from getTime;
            // the reader turns -1 back into null.
            dest.writeLong(this.requestedDate != null ? this.requestedDate.getTime() : -1);
            dest.writeString(this.discount);
            dest.writeDouble(this.price);
            dest.writeString(this.priceCurrency);
            dest.writeString(this.orderType);
            dest.writeString(this.quantity);
        }

        /**
         * Reads the fields in the order writeToParcel wrote them. A Parcel holds no field names,
         * so reordering either side shifts every later value into the wrong field.
         */
        public VehicleDetails(Parcel in) {
            this.vehicleNumber = in.readString();
            this.modelId = in.readString();
            this.modelNo = in.readString();
            this.planId = in.readLong();
            this.planName = in.readString();
            long tmpRequestedDate = in.readLong();
            // -1 marks a missing date, and any other value becomes a Date that many milliseconds
            // after the epoch; for example, 0 gives the epoch start itself.
            this.requestedDate = tmpRequestedDate == -1 ? null : new Date(tmpRequestedDate);
            this.discount = in.readString();
            this.price = in.readDouble();
            this.priceCurrency = in.readString();
            this.orderType = in.readString();
            this.quantity = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each vehicle entry.
         */
        public static final Creator<VehicleDetails> CREATOR = new Creator<VehicleDetails>() {
            @Override
            public VehicleDetails createFromParcel(Parcel source) {
                return new VehicleDetails(source);
            }

            @Override
            public VehicleDetails[] newArray(int size) {
                return new VehicleDetails[size];
            }
        };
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

    public String getPaymentMethod() {
        return paymentMethod;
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

    public ArrayList<VehicleDetails> getVehicleList() {
        return vehicleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.inquiryId);
        dest.writeLong(this.orderId);
        dest.writeString(this.orderStatus);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.paymentDescription);
        dest.writeString(this.address);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.trackingId);
        dest.writeString(this.courierCompany);
        // writeTypedList writes the element count followed by each element through its own
        // writeToParcel, or -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.vehicleList);
        dest.writeDouble(this.discount);
        dest.writeInt(this.discountType);
        dest.writeString(this.txnId);
        dest.writeInt(this.paymentInPercent);
        dest.writeString(this.grandTotalCurrency);
        dest.writeString(this.paidAmountCurrency);
        dest.writeString(this.dueAmountCurrency);
        dest.writeDouble(this.grandTotal);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.dueAmount);
        // PaymentHistoryModel and AccessoryDetailsModel must be Parcelable with a CREATOR that
        // matches these writes, since the reader rebuilds them through those CREATOR fields.
        dest.writeTypedList(this.paymentList);
        dest.writeTypedList(this.accessoryList);
    }

    /**
     * Reads in exactly the sequence of writeToParcel: the two ids, the seven status and address
     * strings, the vehicle list, the discount fields, txnId, the percentage, the three currencies,
     * the three amounts, and then the payment and accessory lists.
     */
    public OrderDetailsModel(Parcel in) {
        this.inquiryId = in.readLong();
        this.orderId = in.readLong();
        this.orderStatus = in.readString();
        this.paymentStatus = in.readString();
        this.paymentDescription = in.readString();
        this.address = in.readString();
        this.paymentMethod = in.readString();
        this.trackingId = in.readString();
        this.courierCompany = in.readString();
        // Must use VehicleDetails.CREATOR so that each element is read by the nested class's
        // Parcel constructor.
        this.vehicleList = in.createTypedArrayList(VehicleDetails.CREATOR);
        this.discount = in.readDouble();
        this.discountType = in.readInt();
        this.txnId = in.readString();
        this.paymentInPercent = in.readInt();
        this.grandTotalCurrency = in.readString();
        this.paidAmountCurrency = in.readString();
        this.dueAmountCurrency = in.readString();
        this.grandTotal = in.readDouble();
        this.paidAmount = in.readDouble();
        this.dueAmount = in.readDouble();
        this.paymentList = in.createTypedArrayList(PaymentHistoryModel.CREATOR);
        this.accessoryList = in.createTypedArrayList(AccessoryDetailsModel.CREATOR);
    }

    /**
     * Lets Android rebuild an order from a parcel, for example from an Intent extra or a saved
     * Bundle, by calling the Parcel constructor.
     */
    public static final Creator<OrderDetailsModel> CREATOR = new Creator<OrderDetailsModel>() {
        @Override
        public OrderDetailsModel createFromParcel(Parcel source) {
            return new OrderDetailsModel(source);
        }

        @Override
        public OrderDetailsModel[] newArray(int size) {
            return new OrderDetailsModel[size];
        }
    };
}
