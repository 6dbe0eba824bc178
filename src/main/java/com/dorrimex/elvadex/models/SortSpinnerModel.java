/*
 * Pairs a sort key with a display label and parcels both, key first. getKey gives the value for
 * the request, while toString feeds the spinner, so the two parts of one choice stay together
 * through parcelling.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sort choice: key is the field name sent to the server, value the label the spinner shows.
 */
public class SortSpinnerModel implements Parcelable {
    private String key;
    private String value;

    /**
     * Either argument may be null; Parcel's writeString and readString carry null through
     * unchanged.
     */
    public SortSpinnerModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * ArrayAdapter shows toString, so the spinner lists the labels.
     */
    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Key then value; the Parcel constructor must read in this same order or the two swap.
        dest.writeString(key);
        dest.writeString(value);
    }

    /**
     * Rebuilds a choice from a parcel written by writeToParcel.
     */
    public SortSpinnerModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<SortSpinnerModel> CREATOR = new Parcelable.Creator<SortSpinnerModel>() {
        @Override
        public SortSpinnerModel createFromParcel(Parcel source) {
            return new SortSpinnerModel(source);
        }

        @Override
        public SortSpinnerModel[] newArray(int size) {
            return new SortSpinnerModel[size];
        }
    };
}
