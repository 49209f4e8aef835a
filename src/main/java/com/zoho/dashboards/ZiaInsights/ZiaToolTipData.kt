/*
 * Parses alt-token JSON into a new tooltip, setting style and values; toolTipHeader keeps its
 * empty default.
 */
package com.zoho.dashboards.ZiaInsights

import java.io.Serializable

import org.json.JSONObject

class ZiaToolTipData : Serializable {
    var tooltipStyle : ZiaInsightTooltipStyle = ZiaInsightTooltipStyle.none
    var tooltipValue : ArrayList<String> = arrayListOf()
    var toolTipHeader : String = ""

    companion object{
        // Builds tooltip data from the alt-token JSON: list style plus its values
        fun prepareZiaToolTipData(jsonString : String ): ZiaToolTipData {
            var jsonData =  JSONObject(jsonString)
            var ziaData = ZiaToolTipData()
            // A missing ALT_TOKEN_STYLE makes get throw JSONException, and any non-matching style
            // yields none.
            ziaData.tooltipStyle = when {
                jsonData.get("ALT_TOKEN_STYLE") == "UNORDERED_LIST" -> {
                    ZiaInsightTooltipStyle.unordered
                }
                jsonData.get("ALT_TOKEN_STYLE") == "ORDERED_LIST" -> {
                    ZiaInsightTooltipStyle.ordered
                }
                else -> {
                    ZiaInsightTooltipStyle.none
                }
            }
            var jsonArray = jsonData.getJSONArray("ALT_TOKEN_VALUES")
            var valueArray = arrayListOf<String>()
            // An empty array gives counter -1, so 0..-1 never runs and the list stays empty.
            var counter  : Int = jsonArray.length() - 1
            for (i in 0..counter) {
                // toString keeps text for every element type, so 42 becomes "42".
                valueArray.add(jsonArray.get(i).toString())
            }
            ziaData.tooltipValue = valueArray

            return ziaData
        }
    }

}
