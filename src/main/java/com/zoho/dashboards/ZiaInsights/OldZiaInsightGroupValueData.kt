/*
 * Holds two lists of insight token entries, insightval and insightinfo, for one entry of an
 * insight group.
 */
package com.zoho.dashboards.ZiaInsights

import java.io.Serializable
import java.util.ArrayList

class OldZiaInsightGroupValueData: Serializable {
    var insightval: ArrayList<OldZiaInsightValueData> = ArrayList()
    var insightinfo: ArrayList<OldZiaInsightValueData> = ArrayList()

    fun prepareData(){
    }
}
