/*
 * Gson-mapped token of insight text: "token-type" and "alt-token" keep their raw strings, the
 * token text defaults to empty, and a parsed tooltip is optional.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OldZiaInsightValueData: Serializable {
    @SerializedName("token-type")
    var tokenTypeString: String? = null
    @SerializedName("alt-token")
    var jsonString: String? = null
    var token: String = ""
    var ziaToolTipData : OldZiaToolTipData? = null
}
