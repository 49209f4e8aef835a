/*
 * Serializable record of one main narration entry: table, column, type and value strings, all
 * nullable.
 */
package com.zoho.dashboards.ZiaInsights

import java.io.Serializable

class OldZiaInsightMainNarrationData: Serializable {
    var tablename: String? = null
    var columnname: String? = null
    var type: String? = null
    var value: String? = null
}
