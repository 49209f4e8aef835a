/*
 * Extends a map shape with the entry data it represents, an optional centre point and an optional
 * marker.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.Coordinate
import com.zoho.dashboards.dataModals.EntryInfo
import org.json.JSONObject
import unnamed.MapMarker
import unnamed.ShapeType
import unnamed.ZMapsShape

class DZMapsShape : ZMapsShape {

    /**
     * Only the six-argument constructor sets this; the other leaves it null.
     */
    var marker: MapMarker? = null
    var entryInfo: EntryInfo?
    var centerCoordinate: Coordinate?

    constructor(
        zMapsShapeID: String?,
        zMapsShapeType: ShapeType?,
        geoJSON: JSONObject?,
        entryInfo: EntryInfo?,
        centerCoordinate: Coordinate?,
        marker: MapMarker
    ) : super(zMapsShapeID, zMapsShapeType, geoJSON) {
        this.entryInfo = entryInfo
        this.centerCoordinate = centerCoordinate
        this.marker = marker
    }

    /**
     * Used for shapes without a marker.
     */
    constructor(
        zMapsShapeID: String?,
        zMapsShapeType: ShapeType?,
        geoJSON: JSONObject?,
        entryInfo: EntryInfo?,
        centerCoordinate: Coordinate?
    ) : super(zMapsShapeID, zMapsShapeType, geoJSON) {
        this.entryInfo = entryInfo
        this.centerCoordinate = centerCoordinate
    }

}
