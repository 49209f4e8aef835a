/*
 * Gson-mapped root of an insights response: the "Main Narration" array, whose entries may be null,
 * and the "Insights" array of groups.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class OldZiaInsightsData: Serializable {
    @SerializedName("Main Narration")
    var mainNarrationData: ArrayList<OldZiaInsightMainNarrationData?> = ArrayList()
    @SerializedName("Insights")
    var groupDatas: ArrayList<OldZiaInsightGroupData> = ArrayList()

}
