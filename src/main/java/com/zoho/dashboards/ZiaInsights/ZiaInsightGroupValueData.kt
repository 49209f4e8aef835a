/*
 * Holds two lists of value tokens, insightval and insightinfo, for one group entry.
 */
package com.zoho.dashboards.ZiaInsights

import java.io.Serializable

class ZiaInsightGroupValueData : Serializable {
    var insightval: ArrayList<ZiaInsightValueData> = arrayListOf()
    var insightinfo: ArrayList<ZiaInsightValueData> = arrayListOf()

    fun prepareData(){

    }
}
