/*
 * Builds the optional total caption for a ring chart from a notes map. The factory checks the map
 * and formats the first chart value, and the text getter joins the label and the value with a
 * space.
 */
package com.zoho.dashboards.dataModals

data class ZDRingChartTotalProperties(
    val showTotalLabel: Boolean,
    private val totalLabel: String,
    private val totalValueLabel: String,
) {

    val finalTotalViewText
        get() = "$totalLabel $totalValueLabel"

    companion object {
        fun prepareZDRingChartTotalProperties(notes: Map<String, Any?>): ZDRingChartTotalProperties? {
            // Only a Boolean true enables the total; a missing key or any other value returns
            // null.
            if (notes.get("enabled") != true)
                return null

            val chartValues =
                notes.get("chartValues") as? ArrayList<*> ?: return null

            // Only the first entry of chartValues is used. An empty list or a non-map item yields
            // null.
            val firstItem = chartValues.firstOrNull() as? Map<String, Any?> ?: return null

            var totalValue = firstItem["value"]
            if (totalValue == null)
                totalValue = 0.0
            val totalLabel = firstItem["label"] as? String ?: ""

            val totalValueFormatInfoMap =
                (firstItem["formatInfo"] as? Map<String, Any?>)?.get("format") as? Map<String, Any>

            if (totalValueFormatInfoMap != null) {
                val numericF = NumericFormatter()
                numericF.populateData(totalValueFormatInfoMap)
                val str = numericF.getNumberFormattedString(totalValue)
                // If the formatter returns null, the raw value is kept.
                totalValue = str ?: totalValue
            }
            return ZDRingChartTotalProperties(
                true,
                totalLabel,
                totalValue.toString()
            )
        }
    }
}
