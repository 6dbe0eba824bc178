/*
 * Wraps a list of RechargeOrderAmount entries as a Parcelable request, parcelling the list element
 * by element through RechargeOrderAmount.CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CalculateRechargeOrderAmountRequestModel implements Parcelable {

    private ArrayList<RechargeOrderAmount> list;

    /**
     * Starting with an empty list lets callers add entries at once, and a fresh instance parcels
     * as a zero-length list rather than null.
     */
    public CalculateRechargeOrderAmountRequestModel() {
        list = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public CalculateRechargeOrderAmountRequestModel(Parcel in) {
        // Rebuilds the list written by writeTypedList; if setList had stored null, this yields
        // null.
        this.list = in.createTypedArrayList(RechargeOrderAmount.CREATOR);
    }

    public static final Parcelable.Creator<CalculateRechargeOrderAmountRequestModel> CREATOR = new Parcelable.Creator<CalculateRechargeOrderAmountRequestModel>() {
        @Override
        public CalculateRechargeOrderAmountRequestModel createFromParcel(Parcel source) {
            return new CalculateRechargeOrderAmountRequestModel(source);
        }

        @Override
        public CalculateRechargeOrderAmountRequestModel[] newArray(int size) {
            return new CalculateRechargeOrderAmountRequestModel[size];
        }
    };
}
