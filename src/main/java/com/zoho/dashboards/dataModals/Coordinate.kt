package com.zoho.dashboards.dataModals

/**
 * A point on the map in degrees. A data class, as the map code groups entries by the point they
 * fall on.
 */
data class Coordinate(val latitude: Double, val longitude: Double)
