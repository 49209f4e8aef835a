/*
 * Carries a titled list of ZDListItemModal entries across Android Parcel boundaries. writeToParcel
 * writes the title, then the item count, then each item in turn. The private parcel constructor
 * reads them back in that same order, so both sides must change together.
 */
package com.zoho.dashboards.components

import android.os.Parcel
import android.os.Parcelable

class ZDListSectionModal(val title : String , val items : List<ZDListItemModal>) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<ZDListItemModal>().apply {
            // The count written by writeToParcel says how many items follow; a count of zero gives
            // an empty list.
            val size = parcel.readInt()
            for (index in 0 until size) {
                this.add(ZDListItemModal.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDListSectionModal> {
        override fun createFromParcel(parcel: Parcel): ZDListSectionModal {
            return ZDListSectionModal(parcel)
        }

        override fun newArray(size: Int): Array<ZDListSectionModal?> {
            return arrayOfNulls(size)
        }
    }

}
