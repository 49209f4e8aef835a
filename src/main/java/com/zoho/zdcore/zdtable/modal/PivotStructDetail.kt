/*
 * Holds the serializable layout of a pivot table: axis settings, label and collapse flags, column
 * listings and a visualization mode string. Defaults let every field be omitted from input. The
 * derived properties below read only sparkLineConfig to decide whether an in-cell visualization is
 * shown and whether values appear beside it.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PivotStructDetail(
    val yAxisConfig: List<YAxisConfig> = emptyList(),
    val xAxisConfig: List<XAxisConfig> = emptyList(),
    val textAxisConfig: List<TextAxisConfig> = emptyList(),
    val repeatLabel: Boolean = false,
    val isCollapsed: Boolean = false,
    val showExpCollButton: Int = -1,
    val dataAsRow: Boolean = false,
    val dataAsRowLabel: String = "Data Label",
    val altTextForColList: List<String>? = null,
    @SerialName("AllColumnsList")
    val allColumnsList: List<AllColumnsItem>? = null,
    val compactLabel: String? = null,
    val sparkLineConfig: String? = null, // "dataBarsWithData" / "dataBars" / "sparklineAlone" / "dataWithSparkline"
    val isSingleData: Boolean? = null
) {
    /**
     * True only for the two data-bar modes; null or any other string gives false.
     */
    private val isDataBar: Boolean
        get() {
            return sparkLineConfig == "dataBars" || sparkLineConfig == "dataBarsWithData"
        }

    private val isSparkLine: Boolean
        get() {
            return sparkLineConfig == "sparklineAlone" || sparkLineConfig == "dataWithSparkline"
        }

    /**
     * Covers both families, so "dataBars" gives false here while isVisualizationEnabled stays
     * true.
     */
    val withData: Boolean
        get() {
            return sparkLineConfig == "dataBarsWithData" || sparkLineConfig == "dataWithSparkline"
        }

    /**
     * True for any of the four listed mode strings; a null sparkLineConfig disables visualization.
     */
    val isVisualizationEnabled: Boolean
        get() {
            return isDataBar || isSparkLine
        }

    @Serializable
    data class YAxisConfig(
        val summary: Boolean = false
    )

    /**
     * Encoding and decoding go through AllColumnsItemSerializer instead of the generated
     * serializer.
     */
    @Serializable(with = AllColumnsItemSerializer::class)
    data class AllColumnsItem(
        val column: ColumnData = ColumnData(),
        val subColumns: Map<Int, List<ColumnData>> = emptyMap()
    )

    @Serializable
    data class ColumnData(
        val origVal: String = "",
        val dispVal: String = ""
    )

    @Serializable
    data class XAxisConfig(
        val vciKey: String = "",
        val id: String = "",
        val colName: String = "",
        val xIDX: Int = -1,
        val subType: String = ""
    )

    @Serializable
    data class TextAxisConfig(
        val rowSummary: Boolean = false,
        val id: String = "",
        val alignment: String = "",
        val dispName: String = ""
    )
}
