/*
 * Names the table cell styles and maps incoming strings onto them. The two space-separated
 * padRight names become their underscore constants, and any unrecognized string becomes unknown
 * instead of failing.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable

@Serializable(with = ZDCellStyleSerializer::class)
public enum class ZDCellStyleName {
    colHeadL, colHeadR, dL, dR, sL, sR, tL, tR, tL_padRight, tR_padRight, groupCell, dataCell, groupCellEnd, groupColStartCell, groupSumPrevRowExists, groupSummary, sectionHeaderLast, sectionHeader, alter1, border, unknown;

    companion object {
        public fun fromString(value: String): ZDCellStyleName {
            return when (value) {
                "tL padRight" -> tL_padRight
                "tR padRight" -> tR_padRight
                else -> try {
                    // valueOf is case-sensitive and throws on no match, which the catch below
                    // turns into unknown.
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    unknown
                }
            }
        }
    }
}
