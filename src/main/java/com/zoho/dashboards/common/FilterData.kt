/*
 * Carries the filter state of a workspace or dashboard and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order: id, then workspaceID as a presence flag plus value, then each of the
 * three filter lists as a presence flag, a size and its Filter records, then the booleans as ints
 * and the two JSON strings. Adding or reordering a field means changing both methods in step, or
 * every later read is misaligned.
 */
package com.zoho.dashboards.common

import android.os.Parcel
import android.os.Parcelable
import com.zoho.dashboards.dataModals.Filter

/**
 * The copy() generated for a data class shares the same ArrayList instances, so adding to a copy's
 * filters also changes the original.
 */
data class FilterData(
    var id: Long = 0,
    var workspaceID:Long ?= null,
    var filters: ArrayList<Filter>? = null,
    var copyFilters: ArrayList<Filter>? = null,
    var preAppliedFilters: ArrayList<Filter>? = null,
    var filterApplied: Boolean = false,
    var filterJsonString: String = "{}",

    var defaultFilterJson: String = "{}",
    var reportFilterApplied: Boolean = false,
    var isDashboardFilter: Boolean = false
):Parcelable {

    /**
     * The id goes through the primary constructor, so every other property starts at its default
     * and is overwritten below in write order.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        workspaceID = if (parcel.readInt() == 0) null else parcel.readLong()
        // A 0 flag leaves the list null, while flag 1 with size 0 gives an empty list, so null and
        // empty survive the trip as different values.
        if (parcel.readInt() != 0) {
            filters = arrayListOf<Filter>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each Filter is rebuilt by Filter.CREATOR, which reads from the same parcel
                // position that Filter.writeToParcel wrote to.
                filters?.add(Filter.CREATOR.createFromParcel(parcel))
            }
        }

        if (parcel.readInt() != 0) {
            copyFilters = arrayListOf<Filter>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                copyFilters?.add(Filter.CREATOR.createFromParcel(parcel))
            }
        }
        if (parcel.readInt() != 0) {
            preAppliedFilters = arrayListOf<Filter>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                preAppliedFilters?.add(Filter.CREATOR.createFromParcel(parcel))
            }
        }

        filterApplied = parcel.readInt() != 0
        // The !! throws if a null string is read, but the writer only writes these non-nullable
        // fields, which cannot be null.
        filterJsonString = parcel.readString()!!
        defaultFilterJson = parcel.readString()!!
        reportFilterApplied = parcel.readInt() != 0
        isDashboardFilter = parcel.readInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (workspaceID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(workspaceID!!)
        }

           // For example, two filters are written as 1, 2 and then two Filter records, while a
           // null list is just 0.
           if (filters == null) {
                  parcel.writeInt(0)
           } else {
                  parcel.writeInt(1)
                  parcel.writeInt(filters!!.size)
                  filters!!.forEach {
                      // Filter.writeToParcel is called directly, with no class name written, so
                      // the reader must use Filter.CREATOR instead of readParcelable.
                      it.writeToParcel(parcel, flags);
                  }
           }
           if (copyFilters == null) {
                  parcel.writeInt(0)
           } else {
                  parcel.writeInt(1)
                  parcel.writeInt(copyFilters!!.size)
                  copyFilters!!.forEach {
                      it.writeToParcel(parcel, flags);
                  }
           }
           if (preAppliedFilters == null) {
                  parcel.writeInt(0)
           } else {
                  parcel.writeInt(1)
                  parcel.writeInt(preAppliedFilters!!.size)
                  preAppliedFilters!!.forEach {
                      it.writeToParcel(parcel, flags);
                  }
           }
           parcel.writeInt(if (filterApplied) 1 else 0)
           parcel.writeString(filterJsonString)
           parcel.writeString(defaultFilterJson)
           parcel.writeInt(if (reportFilterApplied) 1 else 0)
           parcel.writeInt(if (isDashboardFilter) 1 else 0)
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            return FilterData(parcel)
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }


}
