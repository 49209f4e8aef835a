/*
 * Root of the insight response, holding "Main Narration" entries and "Insights" groups, each
 * mapped by Gson.
 */
package com.zoho.dashboards.ZiaInsights

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZiaInsightsData : Serializable {

    @SerializedName("Main Narration")
    var mainNarrationData : ArrayList<ZiaInsightMainNarrationData> = arrayListOf()

    @SerializedName("Insights")
    var groupDatas : ArrayList<ZiaInsightGroupData> = arrayListOf()

}
