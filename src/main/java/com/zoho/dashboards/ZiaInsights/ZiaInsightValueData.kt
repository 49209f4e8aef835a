/*
 * One insight token: its text, optional token-type and alt-token JSON strings, and a tooltip that
 * stays null until set.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZiaInsightValueData : Serializable {
    var token : String = ""

    @SerializedName("token-type")
    var tokenTypeString : String? = null

    @SerializedName("alt-token")
    var jsonString : String? = null

    var ziaToolTipData : ZiaToolTipData? = null

}
