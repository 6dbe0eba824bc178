/*
 * Holds one record with IMEI, SIM, model and transfer-recipient fields as a data class of nullable
 * properties that Android can pass between components as a Parcelable. writeToParcel and the
 * private Parcel constructor are a matched pair: both handle the fields in the same fixed order,
 * so any field change must be made in both. Nullable numbers and booleans go as a presence int
 * followed by the value, while strings and the date rely on the Parcel methods' own null handling.
 * Android looks up the CREATOR field to rebuild instances.
 */
package com.dorrimex.elvadex.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ViewMelveZaListModel(
    var recordId: Long? = null,
    var recordDate: Date? = null,
    var recordStatus: String? = null,
    var entityId: Long? = null,
    var entityType: Int? = null,
    var entityValue: String? = null,
    var imeiNumber: String? = null,
    var simNumber: String? = null,
    var simNumberTwo: String? = null,
    var modelNo: String? = null,
    var transferToUserId: Long? = null,
    var transferToUserName: String? = null,
    var transferToUserType: String? = null,
    var transferToUserCompany: String? = null,
    var transferToUserEmail: String? = null,
    var transferToUserAccountNo: String? = null,
    var transferToUserMobileNo: String? = null,
    var status: Int? = null,
    var isSchoolVehicle: Boolean? = null,
    var isEmployeeVehicle: Boolean? = null
):Parcelable{
    /**
     * Reads values in exactly the order writeToParcel wrote them, and a 0 presence int gives null
     * without reading a value, so one misordered read shifts every later field.
     */
    private constructor (parcel: Parcel):this(
            if (parcel.readInt()!=0) parcel.readLong() else null,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readLong() else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readLong() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
            if (parcel.readInt()!=0) parcel.readInt()!=0 else null
    )

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // For example, recordId = 42 writes 1 and then 42L, while null writes only 0, so the
        // reader sees 0 and skips readLong.
        recordId?.let { parcel.writeInt(1); parcel.writeLong(it) }?:parcel.writeInt(0)
        // The Date goes through Java serialization, and the constructor casts the result back to
        // Date?.
        parcel.writeSerializable(recordDate)
        parcel.writeString(recordStatus)
        entityId?.let { parcel.writeInt(1); parcel.writeLong(it) }?:parcel.writeInt(0)
        entityType?.let { parcel.writeInt(1); parcel.writeInt(it) }?:parcel.writeInt(0)
        parcel.writeString(entityValue)
        parcel.writeString(imeiNumber)
        parcel.writeString(simNumber)
        parcel.writeString(simNumberTwo)
        parcel.writeString(modelNo)
        transferToUserId?.let { parcel.writeInt(1); parcel.writeLong(it) }?:parcel.writeInt(0)
        parcel.writeString(transferToUserName)
        parcel.writeString(transferToUserType)
        parcel.writeString(transferToUserCompany)
        parcel.writeString(transferToUserEmail)
        parcel.writeString(transferToUserAccountNo)
        parcel.writeString(transferToUserMobileNo)
        status?.let { parcel.writeInt(1); parcel.writeInt(it) }?:parcel.writeInt(0)
        // Booleans take two ints: true is written as 1,1, false as 1,0 and null as a single 0, and
        // the reader maps the second int back with !=0.
        isSchoolVehicle?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)}?:parcel.writeInt(0)
        isEmployeeVehicle?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)}?:parcel.writeInt(0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int { return 0 }

    /**
     * newArray returns an array of null slots of the requested size for Parcelable array reads.
     */
    class Creator : Parcelable.Creator<ViewMelveZaListModel> {
        override fun createFromParcel(parcel: Parcel): ViewMelveZaListModel= ViewMelveZaListModel(parcel)
        override fun newArray(size: Int): Array<ViewMelveZaListModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewMelveZaListModel> = Creator()
    }
}
