/*
 * Gson-mapped insight group: the "Group" key fills the title and "InsightValues" fills its list of
 * value entries.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class OldZiaInsightGroupData: Serializable {

    @SerializedName("Group")
    var groupTitle: String? = null
    @SerializedName("InsightValues")
    var insightsGroupValue: ArrayList<OldZiaInsightGroupValueData> = ArrayList()

}
