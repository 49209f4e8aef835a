package com.zoho.dashboards.ZiaInsights

import java.io.Serializable

/**
 * One "Main Narration" entry of the insights reply. The fields have no SerializedName, so the JSON
 * keys must be lowercase and match the names exactly.
 */
class ZiaInsightMainNarrationData : Serializable {
    var tablename: String? = null
    var columnname: String? = null
    var type: String? = null
    var value: String? = null
}
