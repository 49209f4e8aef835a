/*
 * Joins several formatted values into one data label string.
 */
package com.zoho.dashboards.zdfeature.reports.chart

import unnamed.ZDDataLabelFormat
import unnamed.formatNumberWithOptions
import unnamed.formatStringWithOptions

internal fun getDataLabelFormatting(
    formatters: List<ZDDataLabelFormat>,
    dataLabelValues: List<String>,
    actualValue: Any?
): String {
    var labelText = ""
    formatters.withIndex().forEach { iv ->
        val labelFormat = iv.value

        // Compute display value
        val itemObj = when {
            // Percent formats always take actualValue; other formats take the label value at the
            // same position, which is null when the list is shorter.
            labelFormat.isPercent -> actualValue
            else -> dataLabelValues.getOrNull(iv.index)
        }

        // Numbers go through the number formatter and all other values through the string
        // formatter, with the same options; a null value becomes an empty string first.
        val value = if (itemObj is Number) {
            formatNumberWithOptions(
                itemObj.toDouble(),
                labelFormat.format,
                labelFormat.isPercent,
                true,
                false
            )
        } else {
            formatStringWithOptions(
                itemObj?.toString().orEmpty(),
                labelFormat.format,
                labelFormat.isPercent,
                true,
                false
            )
        }

        // The first value stands alone and each later one is wrapped in parentheses: "10", "25%"
        // and "x" give "10 (25%) (x)". An empty formatter list gives an empty string.
        labelText = if (iv.index == 0) {
            value
        } else {
            "$labelText ($value)"
        }
    }

    return labelText
}
