/*
 * One drill step with its level, display value and raw value, mapped by Gson from drillLevel,
 * dispVal and value.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName

data class DrillInfo(
    @SerializedName("drillLevel")
    var drillLevel: Int = 0,

    @SerializedName("dispVal")
    var displayValue: String = "",

    @SerializedName("value")
    var value: String = ""
)
