/*
 * Carries a tyre assignment for one vehicle (user, vehicle, quantity, map id and a list of
 * AssignTyreListModel entries) and parcels it. The list is nested element by element through
 * AssignTyreListModel.CREATOR.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class AssignTyreModel extends BaseObservable implements Parcelable {

    private String userId;
    private String userType;
    private Long vehicleId;
    private Long tyreQuantity;
    private ArrayList<AssignTyreListModel> assignTyreList;
    private Long vehicleTyreMapId;

    public AssignTyreModel(Parcel in) {
        userId = in.readString();
        userType = in.readString();
        // Nullable Long ids use readValue, so a null written by writeValue comes back as null
        // rather than 0.
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        tyreQuantity = (Long) in.readValue(Long.class.getClassLoader());
        vehicleTyreMapId = (Long) in.readValue(Long.class.getClassLoader());
        // The list is read last because writeToParcel writes it last. Each element is rebuilt by
        // AssignTyreListModel's Parcel constructor, and a list written as null comes back null.
        assignTyreList = in.createTypedArrayList(AssignTyreListModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userType);
        dest.writeValue(vehicleId);
        dest.writeValue(tyreQuantity);
        dest.writeValue(vehicleTyreMapId);
        dest.writeTypedList(assignTyreList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssignTyreModel> CREATOR = new Creator<AssignTyreModel>() {
        @Override
        public AssignTyreModel createFromParcel(Parcel in) {
            return new AssignTyreModel(in);
        }

        @Override
        public AssignTyreModel[] newArray(int size) {
            return new AssignTyreModel[size];
        }
    };
}
