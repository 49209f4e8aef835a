/*
 * Holds the data for one list row: title, subtitle, a type string from ZDListItemType, a name, and
 * three flags. It also lets that row travel in an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order: four strings, then three ints.
 */
package com.zoho.dashboards.components

import android.os.Parcel
import android.os.Parcelable

class ZDListItemModal(
    val title: String = "",
    val subtitle: String = "",
    val type: String = ZDListItemType.Normal,
    val name: String = "",
    val showDivider: Boolean = true,
    val isSwitchOn: Boolean = false,
    val isDisabled: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0. The trailing Unit makes the with block return Unit, which
     * writeToParcel's signature requires.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(title)
        this.writeString(subtitle)
        this.writeString(type)
        this.writeString(name)
        this.writeInt(if (showDivider) 1 else 0)
        this.writeInt(if (isSwitchOn) 1 else 0)
        this.writeInt(if (isDisabled) 1 else 0)
        Unit
    }

    class Creator : Parcelable.Creator<ZDListItemModal> {
        /**
         * Reads follow the write order exactly. Any nonzero int reads back as true.
         */
        override fun createFromParcel(source: Parcel): ZDListItemModal = ZDListItemModal(
            title = source.readString()!!,
            subtitle = source.readString()!!,
            type = source.readString()!!,
            name = source.readString()!!,
            showDivider = source.readInt() != 0,
            isSwitchOn = source.readInt() != 0,
            isDisabled = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<ZDListItemModal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZDListItemModal> = Creator()
    }
}
