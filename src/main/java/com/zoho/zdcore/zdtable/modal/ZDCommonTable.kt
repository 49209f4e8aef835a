/*
 * Models the common part of a table or pivot response decoded with kotlinx.serialization: grid
 * parameters, column headers, theme data and two raw JSON arrays. Those arrays are turned into
 * typed grid props and navigation config only when first read, then cached in transient fields.
 * The companion functions decode a whole response string into ZDPivotModal or ZDTableModal and log
 * and return null when decoding fails.
 */
package com.zoho.zdcore.zdtable.modal

import com.zoho.zdcore.zdcommon.json
import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdcommon.libs.logException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray

@Serializable
open class ZDCommonTable(
    @SerialName("grid_param")
    val gridParams: ZDTableGridParams = ZDTableGridParams(),
    val colHead: List<ZDTableColHeader> = emptyList(),
    val visibleColsAlone: Boolean = false,
    val dataIndexArray : Array<Array<Int>> = emptyArray(),
    val showFirstPage: Boolean = false,
    val clearCache: Boolean = false,
    @SerialName("theme_prop")
    val themeProp: ZDThemeProp = ZDThemeProp(),
    @SerialName("new_grid")
    private val newGrid: JsonArray = buildJsonArray { },
    private val navigInfo: JsonArray = buildJsonArray { },
    val themeColorsForCellDarkMode: Map<String, ZDCellColor>? = null,
    val themeColorsForCell: Map<String, ZDCellColor> = emptyMap(),
    val themeMapIndex: List<List<ZDCellStyleName>> = emptyList()
) {

    // Transient keeps this cache out of serialization; null means the grid props have not been
    // built yet.
    @Transient
    private var mNewGridProps: ZDTableGridProps? = null
    val newGridProps: ZDTableGridProps
        get() {
            if (mNewGridProps == null) {
                // Built once from the raw new_grid array and the table type from gridParams, so
                // later reads return the same instance.
                mNewGridProps = ZDTableGridProps.initialize(newGrid, gridParams.tableType)
            }
            return mNewGridProps!!
        }

    @Transient
    private var mNavConfig: ZDTableNavConfig? = null
    val navConfig: ZDTableNavConfig
        get() {
            if (mNavConfig == null) {
                // Parsed from navigInfo on the first read only; later reads reuse the cached
                // config.
                mNavConfig = ZDTableNavConfig.initialize(navigInfo)
            }
            return mNavConfig!!
        }

    fun getType(): Type {
        return gridParams.tableType
    }

    enum class Type {
        Table,
        QueryTable,
        PipelineTable,
        Report,
        PivotSheet,
        SummarySheet,
        VUDSheet,
        AnalysisSheet,
        None;

        companion object {
            /**
             * valueOf needs the exact, case-sensitive constant name, so "PivotSheet" maps to
             * PivotSheet while "pivotsheet" or an unknown name falls back to None instead of
             * throwing.
             */
            fun fromValue(value: String): Type {
                return try {
                    Type.valueOf(value)
                } catch (e: Exception) {
                    None
                }
            }
        }
    }

    companion object {

        fun initializePivot(responseString: String): ZDPivotModal? {
            return try {
                // The nullable serializer lets a JSON null body decode to null, while malformed
                // input throws and is caught below.
                json.decodeFromString(ZDPivotModal.serializer().nullable, responseString)
            } catch (e: Exception) {
                ZDLogger.logException(e, ZDCommonTable::class.java.simpleName, "initializePivot Response Error")
                null
            }
        }

        fun initializeTable(responseString: String): ZDTableModal? {
            return try {
                json.decodeFromString(ZDTableModal.serializer().nullable, responseString)
            } catch (e: Exception) {
                ZDLogger.logException(e, ZDCommonTable::class.java.simpleName, "initializePivot Response Error")
                null
            }
        }
    }

    @Serializable
    data class ZDThemeProp(
        @SerialName("zr_theme_name")
        val zrThemeName: String? = null,
        @SerialName("zr_theme_color")
        val zrThemeColor: String? = null,
        @SerialName("zr_theme_font_size")
        val zrThemeFontSize: String? = null,
    ) {
        fun getThemeColor() : ZDColor? {
            // A missing theme colour is passed to hexToColor as an empty string rather than
            // returning null directly.
            return ZDColor.hexToColor(zrThemeColor ?: "")
        }
    }

}
