/*
 * Heat map settings. copy() builds new stops, range and legendLabels lists, keeps nulls null and
 * shares the HeatMapRange elements.
 */
package com.zoho.dashboards.dataModals

data class HeatMapProps(
    var type: HeatMapType,
    var stops: ArrayList<Double>?,
    var range: ArrayList<HeatMapRange>?,
    var legendLabels: ArrayList<String> = ArrayList()
) {
    fun copy(): HeatMapProps =
        HeatMapProps(
            type,
            stops?.let { ArrayList(it) },
            range?.let { ArrayList(it) },
            ArrayList(legendLabels)
        )
}
