/*
 * Extends a map marker with chart data: either a list of entries with a bubble size or a single
 * entry.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.EntryInfo
import unnamed.MapMarker

class DZMarker : MapMarker {

    /**
     * Filled by the first two constructors; the third leaves it empty.
     */
    var entryInfoList: MutableList<EntryInfo> = mutableListOf()
    /**
     * Stays 1.0 unless the first constructor supplies a size.
     */
    var bubbleSize: Double = 1.0
    var entryInfo: EntryInfo? = null

    constructor(
        markerId: String,
        lat: Double,
        lon: Double,
        entryInfoList: MutableList<EntryInfo> = mutableListOf(),
        bubbleSize: Double
    ) : super(markerId, lat, lon) {
        this.entryInfoList = entryInfoList
        this.bubbleSize = bubbleSize
    }

    constructor(
        markerId: String,
        lat: Double,
        lon: Double,
        entryInfoList: MutableList<EntryInfo>
    ) : super(markerId, lat, lon) {
        this.entryInfoList = entryInfoList
    }

    /**
     * A call with only id, latitude and longitude resolves here, giving no entry and the default
     * size.
     */
    constructor(
        markerId: String,
        lat: Double,
        lon: Double,
        entryInfo: EntryInfo? = null
    ) : super(markerId, lat, lon) {
        this.entryInfo = entryInfo
    }
}
