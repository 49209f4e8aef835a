/*
 * Holds four strings and an int for an update alert and makes them Parcelable so the object can be
 * passed through Android parcels. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.zoho.apptics.appupdates

import android.os.Parcel
import android.os.Parcelable

data class AppticsAppUpdateNotSupported(val title: String, val description: String, val continueBtTxt: String, val alertType: Int ,val updateId: String):Parcelable  {
    /**
     * The read order must stay in step with writeToParcel. Each !! throws if a null string comes
     * back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(continueBtTxt)
        parcel.writeInt(alertType)
        parcel.writeString(updateId)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<AppticsAppUpdateNotSupported> {
        override fun createFromParcel(parcel: Parcel): AppticsAppUpdateNotSupported {
            return AppticsAppUpdateNotSupported(parcel)
        }

        override fun newArray(size: Int): Array<AppticsAppUpdateNotSupported?> {
            return arrayOfNulls(size)
        }
    }
}
