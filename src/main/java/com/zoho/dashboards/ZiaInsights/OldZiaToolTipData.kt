/*
 * Turns a tooltip JSON string into a list style and a list of text lines. The companion factory
 * fills only the style and the values, so toolTipHeader keeps its empty default here.
 */
package com.zoho.dashboards.ZiaInsights

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class OldZiaToolTipData: Serializable {
    companion object {

        fun prepareZiaToolTipData(jsonString: String): OldZiaToolTipData {
            val jsonObject = JSONObject(jsonString)
            val oldZiaToolTipdata = OldZiaToolTipData()
            // ALT_TOKEN_STYLE must exist or get throws JSONException; any value other than the two
            // list names maps to none.
            if (jsonObject.get("ALT_TOKEN_STYLE") == "UNORDERED_LIST"){
                oldZiaToolTipdata.tooltipStyle = OldZiaInsightTooltipStyle.unordered
            } else if (jsonObject.get("ALT_TOKEN_STYLE") == "ORDERED_LIST"){
                oldZiaToolTipdata.tooltipStyle = OldZiaInsightTooltipStyle.ordered
            } else {
                oldZiaToolTipdata.tooltipStyle = OldZiaInsightTooltipStyle.none
            }
            // ALT_TOKEN_VALUES is required, and each element is stored through toString, so
            // ["a",2] yields "a" and "2". An empty array gives an empty list.
            val jsonArray: JSONArray = jsonObject.getJSONArray("ALT_TOKEN_VALUES")
            val toolTipValue: ArrayList<String> = ArrayList()
            for (i in 0..jsonArray.length() - 1){
                toolTipValue.add(jsonArray[i].toString())
            }
            oldZiaToolTipdata.tooltipValue = toolTipValue
            return oldZiaToolTipdata
        }
    }


    var tooltipStyle: OldZiaInsightTooltipStyle = OldZiaInsightTooltipStyle.none
    var tooltipValue: ArrayList<String> = ArrayList()
    var toolTipHeader: String = ""


}
