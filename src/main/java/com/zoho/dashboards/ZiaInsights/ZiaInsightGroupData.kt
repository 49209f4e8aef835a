/*
 * Gson-mapped insight group: a "Group" title and its "InsightValues" entries, each a
 * ZiaInsightGroupValueData.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZiaInsightGroupData : Serializable {

    @SerializedName("Group")
    var groupTitle: String? = null

    @SerializedName("InsightValues")
    var insightsGroupValue: ArrayList<ZiaInsightGroupValueData> = arrayListOf()
}
