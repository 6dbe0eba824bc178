/*
 * Assembles a recharge order request: a user id and type, a list of per-vehicle entries, billing
 * and shipping addresses, online-payment and recharge flags, and requester values. The outer
 * object starts with an empty vehicle list and two new AddressModel instances, so callers can fill
 * them in place. It parcels the vehicle list through VehicleListModel's own Parcel methods and
 * each address as a nested Parcelable. VehicleListModel keeps its device, vehicle and tracker ids
 * as boxed Longs so they can be absent, and its no-argument constructor leaves every field at
 * Java's default.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RechargeOrderRequestModel implements Parcelable {
    private String userId;
    private ArrayList<VehicleListModel> vehicleList;
    private AddressModel billAddress;
    private AddressModel shipAddress;
    private boolean isOnlinePayment;
    private boolean isRecharge;
    private String userType;
    private String requestedBy;
    private String requestedById;

    /**
     * The addresses and the list are created up front, so on an object built here getBillAddress,
     * getShipAddress and getVehicleList return non-null values until a setter stores null.
     */
    public RechargeOrderRequestModel() {
        userId = "";
        vehicleList = new ArrayList<>();
        billAddress = new AddressModel();
        shipAddress = new AddressModel();
        isOnlinePayment = false;
        isRecharge = false;
        userType = "";
        requestedBy = "";
        requestedById = "";
    }

    public AddressModel getBillAddress() {
        return billAddress;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public AddressModel getShipAddress() {
        return shipAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the stored list itself, so vehicles added through it become part of this request.
     */
    public ArrayList<VehicleListModel> getVehicleList() {
        return vehicleList;
    }

    public boolean isOnlinePayment() {
        return isOnlinePayment;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setBillAddress(AddressModel billAddress) {
        this.billAddress = billAddress;
    }

    public void setOnlinePayment(boolean onlinePayment) {
        isOnlinePayment = onlinePayment;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setShipAddress(AddressModel shipAddress) {
        this.shipAddress = shipAddress;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleList(ArrayList<VehicleListModel> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public static final Creator<RechargeOrderRequestModel> CREATOR = new Creator<RechargeOrderRequestModel>() {
        @Override
        public RechargeOrderRequestModel createFromParcel(Parcel in) {
            return new RechargeOrderRequestModel(in);
        }

        @Override
        public RechargeOrderRequestModel[] newArray(int size) {
            return new RechargeOrderRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the user id, the typed list, each address, the two flags as bytes and then the
     * remaining strings. The flags value i is passed on to the nested address writes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        // writeTypedList stores the count and then calls writeToParcel on each VehicleListModel,
        // so the reader must decode them with VehicleListModel.CREATOR.
        parcel.writeTypedList(vehicleList);
        // writeParcelable records the concrete class name before the address data, which is why
        // the reader needs a class loader that can find AddressModel.
        parcel.writeParcelable(billAddress, i);
        parcel.writeParcelable(shipAddress, i);
        // Each boolean goes out as one byte: true becomes 1 and false becomes 0, and the reader
        // turns any non-zero byte back into true.
        parcel.writeByte((byte) (isOnlinePayment ? 1 : 0));
        parcel.writeByte((byte) (isRecharge ? 1 : 0));
        parcel.writeString(userType);
        parcel.writeString(requestedBy);
        parcel.writeString(requestedById);
    }

    public RechargeOrderRequestModel(Parcel in) {
        userId = in.readString();
        vehicleList = in.createTypedArrayList(VehicleListModel.CREATOR);
        // The class loader passed here resolves the class name stored by writeParcelable; the two
        // addresses must be read in the same bill-then-ship order they were written.
        billAddress = in.readParcelable(AddressModel.class.getClassLoader());
        shipAddress = in.readParcelable(AddressModel.class.getClassLoader());
        isOnlinePayment = in.readByte() != 0;
        isRecharge = in.readByte() != 0;
        userType = in.readString();
        requestedBy = in.readString();
        requestedById = in.readString();
    }

    /**
     * One vehicle line of the order, carrying device, plan, vehicle and tracker ids along with the
     * order type, vehicle number, requester values and tracker name.
     */
    public static class VehicleListModel implements Parcelable {
        private String id;
        /**
         * deviceId, vehicleId and trackerId are boxed Long so they can hold null. planId is a
         * primitive long and is therefore 0, not null, when never set.
         */
        private Long deviceId;
        private long planId;
        private String orderType;
        private Long vehicleId;
        private Long trackerId;
        private String vehicleNumber;
        private String requestedBy;
        private String requestedById;
        private String trackerName;


        public Long getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getOrderType() {
            return orderType;
        }

        public long getPlanId() {
            return planId;
        }

        public String getRequestedBy() {
            return requestedBy;
        }

        public String getRequestedById() {
            return requestedById;
        }

        public Long getTrackerId() {
            return trackerId;
        }

        public String getTrackerName() {
            return trackerName;
        }

        public Long getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setDeviceId(Long deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPlanId(long planId) {
            this.planId = planId;
        }

        public void setRequestedBy(String requestedBy) {
            this.requestedBy = requestedBy;
        }

        public void setRequestedById(String requestedById) {
            this.requestedById = requestedById;
        }

        public void setTrackerId(Long trackerId) {
            this.trackerId = trackerId;
        }

        public void setTrackerName(String trackerName) {
            this.trackerName = trackerName;
        }

        public void setVehicleId(Long vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public static final Creator<VehicleListModel> CREATOR = new Creator<VehicleListModel>() {
            @Override
            public VehicleListModel createFromParcel(Parcel in) {
                return new VehicleListModel(in);
            }

            @Override
            public VehicleListModel[] newArray(int size) {
                return new VehicleListModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            // writeValue tags the value with its type, so a null Long survives the round trip as
            // null. Unboxing null into writeLong would throw a NullPointerException instead.
            parcel.writeValue(deviceId);
            parcel.writeLong(planId);
            parcel.writeString(orderType);
            parcel.writeValue(vehicleId);
            parcel.writeValue(trackerId);
            parcel.writeString(vehicleNumber);
            parcel.writeString(requestedBy);
            parcel.writeString(requestedById);
            parcel.writeString(trackerName);
        }

        public VehicleListModel(Parcel in) {
            id = in.readString();
            // readValue returns an Object, hence the cast, and it yields null when the writer
            // stored null. The three boxed ids must be read in the same order they were written.
            deviceId = (Long) in.readValue(Long.class.getClassLoader());
            planId = in.readLong();
            orderType = in.readString();
            vehicleId = (Long) in.readValue(Long.class.getClassLoader());
            trackerId = (Long) in.readValue(Long.class.getClassLoader());
            vehicleNumber = in.readString();
            requestedBy = in.readString();
            requestedById = in.readString();
            trackerName = in.readString();
        }

        /**
         * Leaves every field at Java's default: strings and boxed ids are null and planId is 0.
         * Unlike the outer class's constructor, nothing is preset to -1 or "".
         */
        public VehicleListModel() {

        }
    }
}
