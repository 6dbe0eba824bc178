/*
 * Describes one tyre on a vehicle: its identity, maker, serial, side/row/position slot, status and
 * previous km reading. The object can be observed through data binding and can also be parcelled.
 * equals matches entries by tyreId alone. The Parcel constructor reads fields in the order
 * writeToParcel writes them, which is not their declaration order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter@Setter@NoArgsConstructor
public class AssignTyreListModel extends BaseObservable implements Parcelable {

    private Long tyreId;
    private String tyreModel;
    private String tyreCompany;
    private Long tyreCompanyId;
    private String tyreSerialNumber;
    private Long tyreSerialNumberId;
    private Long side;
    private Long row;
    private Long position;
    private String tyrePositionCombination;
    private String tyreStatus;
    private String previousKm;
    /**
     * Lombok accessors are disabled for this Boolean, and getStepney and setStepney below replace
     * them.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isStepney;

    /**
     * Entries with the same tyreId are equal whatever their slot or status, and Objects.equals
     * also makes two entries with null ids equal; a null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        AssignTyreListModel assignTyreListModel = (AssignTyreListModel) obj;
        return assignTyreListModel != null && Objects.equals(assignTyreListModel.getTyreId(), this.tyreId);

    }

    public Boolean getStepney() {
        return isStepney;
    }

    public void setStepney(Boolean isStepney) {
        this.isStepney = isStepney;
    }

    /**
     * Reads in writeToParcel's order: id, serial, serial id, side, row, position, stepney flag,
     * company, company id, model, position combination, previous km, status. Any mismatch
     * misaligns every later field.
     */
    public AssignTyreListModel(Parcel in) {
        tyreId = (Long) in.readValue(Long.class.getClassLoader());
        tyreSerialNumber = in.readString();
        tyreSerialNumberId = (Long) in.readValue(Long.class.getClassLoader());
        side = (Long) in.readValue(Long.class.getClassLoader());
        row = (Long) in.readValue(Long.class.getClassLoader());
        position = (Long) in.readValue(Long.class.getClassLoader());
        isStepney = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tyreCompany = in.readString();
        tyreCompanyId = (Long) in.readValue(Long.class.getClassLoader());
        tyreModel = in.readString();
        tyrePositionCombination = in.readString();
        previousKm = in.readString();
        tyreStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Long and Boolean fields go through writeValue, so a null stays null instead of
        // failing or turning into zero.
        dest.writeValue(tyreId);
        dest.writeString(tyreSerialNumber);
        dest.writeValue(tyreSerialNumberId);
        dest.writeValue(side);
        dest.writeValue(row);
        dest.writeValue(position);
        dest.writeValue(isStepney);
        dest.writeString(tyreCompany);
        dest.writeValue(tyreCompanyId);
        dest.writeString(tyreModel);
        dest.writeString(tyrePositionCombination);
        dest.writeString(previousKm);
        dest.writeString(tyreStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssignTyreListModel> CREATOR = new Creator<AssignTyreListModel>() {
        @Override
        public AssignTyreListModel createFromParcel(Parcel in) {
            return new AssignTyreListModel(in);
        }

        @Override
        public AssignTyreListModel[] newArray(int size) {
            return new AssignTyreListModel[size];
        }
    };
}
