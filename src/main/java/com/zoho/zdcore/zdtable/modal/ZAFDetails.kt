/*
 * Describes axis-column formatting as kotlinx.serialization data: a string-keyed map of AxisColumn
 * entries, each holding a default and an in-table FormatData, plus a string map read from
 * INST_KEYS.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both maps default to empty, so input lacking either key still decodes.
 */
@Serializable
data class ZAFDetails(
    val zacf: Map<String, AxisColumn> = emptyMap(),
    @SerialName("INST_KEYS")
    val instKeys: Map<String, String> = emptyMap()
){
    /**
     * No field has a default, so decoding fails unless all six keys are present.
     */
    @Serializable
    data class AxisColumn(
        @SerialName("DEFAULT") val default: FormatData,
        @SerialName("NotModified") val notModified: Boolean,
        @SerialName("FORMAT_IN_TABLE") val formatInTable: FormatData,
        val positions: List<String>,
        @SerialName("APPLYTOALL") val applyToAll: Boolean,
        @SerialName("AXISTYPE") val axisType: String
    ){
        /**
         * Only type is required; absent keys take the defaults shown, so alignment becomes LEFT
         * and the nullable numbers stay null.
         */
        @Serializable
        data class FormatData(
            val displayName: String = "",
            val type: String,
            val currencyFormat: String? = null,
            val alignment: String = "LEFT",
            val thousandSeparator: Int? = null,
            val decimalPlaces: Int? = null,
            val showSymbol: Boolean = false,
            val dateFormat: String? = null,
            val showNegativeSign: Boolean = false,
            val decimalSeparator: Int? = null,
            val userLocale: Boolean? = null,
            val numberingType: Int? = null,
            val unitsList: String? = null,
            val displayLabel: String? = null
        )
    }
}
