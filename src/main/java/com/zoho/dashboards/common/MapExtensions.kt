package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.Coordinate
import com.zoho.dashboards.dataModals.EntryInfo
import unnamed.MapMarker
import unnamed.ZMapsShape

/**
 * Only DZMapsShape carries entry info; other shapes give null.
 */
fun ZMapsShape.getEntryInfo(): EntryInfo? = (this as? DZMapsShape)?.entryInfo

fun ZMapsShape.getMapEntry(): ZMapEntry {
    // Throws NullPointerException when zMapsShapeId is null.
    return ZMapEntry(id = this.zMapsShapeId!!, entryInfo = this.getEntryInfo())
}

fun ZMapsShape.getCenterCoordinate(): Coordinate? = (this as? DZMapsShape)?.centerCoordinate

fun MapMarker.getEntryInfo(): EntryInfo? = (this as? DZMarker)?.entryInfo

fun MapMarker.getMapEntry(): ZMapEntry {
    // The marker id fills id; a null markerId throws.
    return ZMapEntry(id = this.markerId!!, entryInfo = this.getEntryInfo())
}

/** [getMapEntry] and [getCenterCoordinate] as properties, the form the dashboard map handler reads. */
val ZMapsShape.mapEntry: ZMapEntry
    @JvmName("mapEntryOf") get() = getMapEntry()

val ZMapsShape.centerCoordinate: Coordinate?
    @JvmName("centerCoordinateOf") get() = getCenterCoordinate()

val MapMarker.mapEntry: ZMapEntry
    @JvmName("mapEntryOf") get() = getMapEntry()
