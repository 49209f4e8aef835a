/*
 * Holds pivot table data as an optional grand summary row and string-keyed rows that nest
 * sub-rows, serialized by ZDPivotDataSerializer.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable

@Serializable(with = ZDPivotDataSerializer::class)
data class ZDPivotData(
    val grandSummary: Row? = null,
    val rows: Map<String, Row> = emptyMap()
) {
    data class Row(
        val rowPosition: String,
        val rowLabel: Cell,
        val values: List<Cell>,
        val subRows: Map<String, Row> = emptyMap(),
        val parent: Row? = null
    ) {
        /**
         * Set once at construction, so a row counts as a summary only when it has sub-rows.
         */
        val isSummary: Boolean = subRows.isNotEmpty()
    }

    @Serializable
    data class Cell(
        val fv: String = "",
        val ov: String? = null,
        val sv: String? = null,
        val slv: List<Double?>? = null,
        val ttk: String? = null
    )
}
