/*
 * Turns a positional JSON array of grid properties into one of three typed records, picking the
 * record by the given table type. initialize reads each field by a fixed index through the private
 * helpers, which map a missing slot to an empty string, false or null. The same index means
 * different fields in different records: for example, slot 1 is dbId for Table but displayName for
 * Report. Types not listed in initialize are rejected with an exception.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

sealed class ZDTableGridProps {
    /**
     * Built from slots 0 to 9 of the array; the defaults apply only when an instance is created
     * directly.
     */
    data class Table(
        val objId: String = "",
        val dbId: String = "",
        val tableName: String = "",
        val displayName: String = "",
        val type: String = "",
        val designModTime: String = "",
        val description: String? = null,
        val qryDataLimitExceeded: Boolean = false,
        val qryTblMaxRows: String = "",
        val qtStatus: Boolean = false
    ) : ZDTableGridProps()

    /**
     * Built from slots 0 to 6; displayName and dbId sit in the reverse order from Table.
     */
    data class Report(
        val objId: String = "",
        val displayName: String = "",
        val dbId: String = "",
        val tableName: String = "",
        val parentViewId: String = "",
        val designModTime: String = "",
        val description: String? = null
    ) : ZDTableGridProps()

    /**
     * Built from slots 0 to 10; the three Int fields stay null when their slot is absent or does
     * not hold a whole number.
     */
    data class Analysis(
        val objId: String = "",
        val dbId: String = "",
        val displayName: String = "",
        val description: String? = null,
        val zaGridType: String = "",
        val parentViewType: String = "",
        val freezeIDX: Int? = null,
        val parentViewId: String = "",
        val hideRhId: Boolean = false,
        val defColWidth: Int? = null,
        val compactIndent: Int? = null
    ) : ZDTableGridProps()

    companion object {
        /**
         * An index past the end of the array gives "", but a present JSON null gives its text
         * content "null". An object or array element throws, because jsonPrimitive accepts only
         * primitives.
         */
        private fun JsonElement?.getAsContentOrEmpty(): String {
            return this?.jsonPrimitive?.content ?: ""
        }

        // Raw content of the primitive; a missing element gives null
        private fun JsonElement?.getAsContent(): String? {
            return this?.jsonPrimitive?.content
        }

        /**
         * Unlike getAsContentOrEmpty, a JSON null here gives null rather than the text "null".
         */
        private fun JsonElement?.getAsContentOrNull(): String? {
            return this?.jsonPrimitive?.contentOrNull
        }

        /**
         * Only an absent slot falls back to false. A present primitive whose content is not true
         * or false, including a JSON null, makes boolean throw.
         */
        private fun JsonElement?.getAsBooleanOrFalse(): Boolean {
            return this?.jsonPrimitive?.boolean ?: false
        }

        /**
         * Any primitive that is not a boolean gives null instead of throwing, so callers can
         * choose their own fallback.
         */
        private fun JsonElement?.getAsBooleanOrNull(): Boolean? {
            return this?.jsonPrimitive?.booleanOrNull
        }

        /**
         * For example, 12 or "12" gives 12, while 12.5 or a value beyond the Int range gives null.
         */
        private fun JsonElement?.getAsIntOrNull(): Int? {
            return this?.jsonPrimitive?.intOrNull
        }

        /**
         * A short array is accepted, since getOrNull yields null past the end, and any elements
         * beyond the last read index are ignored. Any type outside the three branches throws
         * IllegalArgumentException.
         */
        fun initialize(gridPropArray: JsonArray, tableType: ZDCommonTable.Type): ZDTableGridProps {
            return when (tableType) {
                // These three types share one ten-slot layout.
                ZDCommonTable.Type.Table, ZDCommonTable.Type.QueryTable, ZDCommonTable.Type.PipelineTable -> {
                    Table(
                        objId = gridPropArray.getOrNull(0).getAsContentOrEmpty(),
                        dbId = gridPropArray.getOrNull(1).getAsContentOrEmpty(),
                        tableName = gridPropArray.getOrNull(2).getAsContentOrEmpty(),
                        displayName = gridPropArray.getOrNull(3).getAsContentOrEmpty(),
                        type = gridPropArray.getOrNull(4).getAsContentOrEmpty(),
                        designModTime = gridPropArray.getOrNull(5).getAsContentOrEmpty(),
                        description = gridPropArray.getOrNull(6).getAsContentOrNull(),
                        qryDataLimitExceeded = gridPropArray.getOrNull(7).getAsBooleanOrFalse(),
                        qryTblMaxRows = gridPropArray.getOrNull(8).getAsContentOrEmpty(),
                        qtStatus = gridPropArray.getOrNull(9).getAsBooleanOrFalse()
                    )
                }
                // hideRhId reads through getAsBooleanOrNull with a false fallback, so a
                // non-boolean in slot 8 gives false. A non-boolean in Table's slot 7 or 9 makes
                // that read throw instead.
                ZDCommonTable.Type.VUDSheet, ZDCommonTable.Type.AnalysisSheet, ZDCommonTable.Type.PivotSheet, ZDCommonTable.Type.SummarySheet -> {
                    Analysis(
                        objId = gridPropArray.getOrNull(0).getAsContentOrEmpty(),
                        dbId = gridPropArray.getOrNull(1).getAsContentOrEmpty(),
                        displayName = gridPropArray.getOrNull(2).getAsContentOrEmpty(),
                        description = gridPropArray.getOrNull(3).getAsContentOrNull(),
                        zaGridType = gridPropArray.getOrNull(4).getAsContentOrEmpty(),
                        parentViewType = gridPropArray.getOrNull(5).getAsContentOrEmpty(),
                        freezeIDX = gridPropArray.getOrNull(6).getAsIntOrNull(),
                        parentViewId = gridPropArray.getOrNull(7).getAsContentOrEmpty(),
                        hideRhId = gridPropArray.getOrNull(8).getAsBooleanOrNull() ?: false,
                        defColWidth = gridPropArray.getOrNull(9).getAsIntOrNull(),
                        compactIndent = gridPropArray.getOrNull(10).getAsIntOrNull()
                    )
                }
                // Only this type yields a Report.
                ZDCommonTable.Type.Report -> {
                    Report(
                        objId = gridPropArray.getOrNull(0).getAsContentOrEmpty(),
                        displayName = gridPropArray.getOrNull(1).getAsContentOrEmpty(),
                        dbId = gridPropArray.getOrNull(2).getAsContentOrEmpty(),
                        tableName = gridPropArray.getOrNull(3).getAsContentOrEmpty(),
                        parentViewId = gridPropArray.getOrNull(4).getAsContentOrEmpty(),
                        designModTime = gridPropArray.getOrNull(5).getAsContentOrEmpty(),
                        description = gridPropArray.getOrNull(6).getAsContentOrNull(),
                    )
                }
                else -> throw IllegalArgumentException("Invalid table type")
            }
        }
    }
}
