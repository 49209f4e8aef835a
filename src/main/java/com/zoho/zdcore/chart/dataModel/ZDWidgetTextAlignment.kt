/*
 * Lists the text alignments a widget supports, with a lookup from alignment names.
 */
package com.zoho.zdcore.chart.dataModel

enum class ZDWidgetTextAlignment {
    Right,
    Left,
    Center;

    companion object{
        /**
         * Matching is exact and case-sensitive: only "center" and "left" are recognised, and any
         * other name, including "Center" or "right", yields Right.
         */
        fun getZDWidgetTextAlignment(alignmentName: String) =
            when (alignmentName) {
                "center" -> Center
                "left" -> Left
                else -> {
                    Right
                }
            }
    }
}
