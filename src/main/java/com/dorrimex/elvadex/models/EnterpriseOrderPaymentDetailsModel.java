/*
 * Holds the order, billing and delivery details for a payment request as plain strings and passes
 * them between Android components as a Parcelable. The no-argument constructor fills every field
 * with an empty string, and only the access code and order amount have setters. writeToParcel and
 * the Parcel constructor must stay in lock-step: each handles the same twenty-four strings in one
 * fixed order, which is not the declaration order. getRsaKeyUrl is the one getter that does more
 * than return its field.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseOrderPaymentDetailsModel implements Parcelable {

    /**
     * Every value is kept as a string, including the amount and phone numbers, so number
     * formatting is left to whoever sets or reads them.
     */
    private String accessCode, merchantId, orderId, orderAmount, currency, billingName, billingAddress, billingCity, billingState, billingZip, billingTel, billingEmail;
    private String deliveryName, deliveryAddress, deliveryCity, deliveryState, deliveryZip, deliveryTel, deliveryEmail;
    private String redirectUrl, cancelUrl, rsaKeyUrl, billingCountry, deliveryCountry;

    /**
     * Starting every field at "" means a freshly built object returns no nulls from its getters.
     * Values read back from a Parcel can still be null if null was written.
     */
    public EnterpriseOrderPaymentDetailsModel() {
        accessCode = "";
        merchantId = "";
        orderId = "";
        orderAmount = "";
        currency = "";
        billingName = "";
        billingAddress = "";
        billingCity = "";
        billingState = "";
        billingZip = "";
        billingTel = "";
        billingEmail = "";
        deliveryName = "";
        deliveryAddress = "";
        deliveryCity = "";
        deliveryState = "";
        deliveryZip = "";
        deliveryTel = "";
        deliveryEmail = "";
        redirectUrl = "";
        cancelUrl = "";
        rsaKeyUrl = "";
        billingCountry = "";
        deliveryCountry = "";
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingTel() {
        return billingTel;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryEmail() {
        return deliveryEmail;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryTel() {
        return deliveryTel;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Returns the stored rsaKeyUrl as a path appended to the base URL setting, not the raw field. An empty
     * rsaKeyUrl gives just the base with its trailing slash.
     */
    public String getRsaKeyUrl() {
        // The base URL is fetched on each call rather than stored, so the result follows whatever
        // NetworkModule.baseUrl() returns at that moment.
        return new StringBuilder().append(app.di.module.NetworkModule.baseUrl()).append(rsaKeyUrl).toString();
    }

    /**
     * Apart from this setter and setOrderAmount, the private fields change only through the
     * constructors or by reflection.
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accessCode);
        parcel.writeString(merchantId);
        parcel.writeString(orderId);
        parcel.writeString(orderAmount);
        parcel.writeString(currency);
        parcel.writeString(billingName);
        parcel.writeString(billingAddress);
        parcel.writeString(billingCity);
        parcel.writeString(billingState);
        parcel.writeString(billingZip);
        parcel.writeString(billingTel);
        parcel.writeString(billingEmail);
        parcel.writeString(billingCountry);
        parcel.writeString(deliveryName);
        parcel.writeString(deliveryAddress);
        parcel.writeString(deliveryCity);
        parcel.writeString(deliveryState);
        parcel.writeString(deliveryZip);
        parcel.writeString(deliveryTel);
        parcel.writeString(deliveryEmail);
        parcel.writeString(deliveryCountry);
        parcel.writeString(redirectUrl);
        parcel.writeString(cancelUrl);
        parcel.writeString(rsaKeyUrl);
    }

    /**
     * Android looks this static field up by the exact name CREATOR when unmarshalling, so it must
     * stay public, static and named this way.
     */
    public static final Parcelable.Creator<EnterpriseOrderPaymentDetailsModel> CREATOR = new Parcelable.Creator<EnterpriseOrderPaymentDetailsModel>() {
        @Override
        public EnterpriseOrderPaymentDetailsModel createFromParcel(Parcel parcel) {
            return new EnterpriseOrderPaymentDetailsModel(parcel);
        }

        @Override
        public EnterpriseOrderPaymentDetailsModel[] newArray(int size) {
            // The array comes back filled with nulls, ready for the framework to populate.
            return new EnterpriseOrderPaymentDetailsModel[size];
        }
    };

    /**
     * Reads in exactly the sequence writeToParcel writes: for example, the thirteenth string is
     * billingCountry, not deliveryName.
     */
    public EnterpriseOrderPaymentDetailsModel(Parcel parcel) {
        accessCode = parcel.readString();
        merchantId = parcel.readString();
        orderId= parcel.readString();
        orderAmount = parcel.readString();
        currency = parcel.readString();
        billingName = parcel.readString();
        billingAddress = parcel.readString();
        billingCity = parcel.readString();
        billingState = parcel.readString();
        billingZip = parcel.readString();
        billingTel= parcel.readString();
        billingEmail = parcel.readString();
        billingCountry = parcel.readString();
        deliveryName = parcel.readString();
        deliveryAddress = parcel.readString();
        deliveryCity = parcel.readString();
        deliveryState = parcel.readString();
        deliveryZip = parcel.readString();
        deliveryTel = parcel.readString();
        deliveryEmail = parcel.readString();
        deliveryCountry = parcel.readString();
        redirectUrl = parcel.readString();
        cancelUrl = parcel.readString();
        rsaKeyUrl = parcel.readString();
    }
}
