/*
 * KPI row icon settings: icon, its color, option, placement and alignment, all initially null.
 */
package com.zoho.dashboards.dataModals

class KpiRowProperty {
    var icon : String? = null
    var iconColor : String? = null
    var iconOption : Int? = null
    var placeNearBy : Boolean? = null
    var iconAlign : Textalignment? = null
}
