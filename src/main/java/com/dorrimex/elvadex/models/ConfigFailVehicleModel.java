/*
 * Holds one vehicle's configuration details (id, number, IMEI, mobile, remark) together with two
 * observable error messages for the mobile and IMEI inputs. The five data fields are parcelled in
 * a fixed order that the Parcel constructor reads back. The observable error fields are not part
 * of the parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public class ConfigFailVehicleModel implements Parcelable {

    /**
     * -1 means no vehicle id has been assigned. The strings start empty rather than null.
     */
    private int vehicleId = -1;
    private String vehicleNumber = "";
    private String imei = "";
    private String mobile = "";
    private String remark = "";

    /**
     * Observable, so a data-bound view refreshes when set changes the message. Neither field is
     * written to the parcel, so a rebuilt copy starts with both empty.
     */
    public ObservableField<String> mobileErrorObs = new ObservableField<>();
    public ObservableField<String> imerErrorObs = new ObservableField<>();

    public ConfigFailVehicleModel() {

    }

    public String getImei() {
        return imei;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is vehicleId, vehicleNumber, imei, mobile, remark, and the Parcel constructor
        // must keep it.
        dest.writeInt(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.imei);
        dest.writeString(this.mobile);
        dest.writeString(this.remark);
    }

    /**
     * Strings read back exactly as written, including null if a setter stored null.
     */
    public ConfigFailVehicleModel(Parcel in) {
        this.vehicleId = in.readInt();
        this.vehicleNumber = in.readString();
        this.imei = in.readString();
        this.mobile = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<ConfigFailVehicleModel> CREATOR = new Creator<ConfigFailVehicleModel>() {
        @Override
        public ConfigFailVehicleModel createFromParcel(Parcel source) {
            return new ConfigFailVehicleModel(source);
        }

        @Override
        public ConfigFailVehicleModel[] newArray(int size) {
            return new ConfigFailVehicleModel[size];
        }
    };
}
