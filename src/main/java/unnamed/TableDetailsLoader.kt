/*
 * Loads table and column metadata for a source/target pair through dataSource.api and turns a
 * success reply's JSON into an ordered list of TableDetail. The JSON is unwrapped from an optional
 * "base" object. Tables come from "tableDet", and each table gets its columns from "colDet" under
 * its objId. Tables named in "involvedTableObjIds" lead in that order, and a column-less table is
 * not returned. Failure and unit replies are returned unchanged.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class TableDetailsLoader(@JvmField val dataSource: TableDetailsDataSource) {
    /**
     * Suspends on the API call. The reply is expected to be ApiSuccess, ApiFailure or ApiUnit; any
     * other result throws NoWhenBranchMatchedException.
     */
    suspend fun fetchTableDetails(sr: SourceTargetPair): ApiResult {
        val response = dataSource.api.loadTableDetails(
            sr.sourceViewId,
            sr.targetViewId,
            sr.sourceId,
            sr.targetId,
            sr.linkedViewId,
            sr.includeHidden,
            sr.criteria
        )
        if (response is ApiSuccess) {
            var json = response.data as JsonObject
            // When "base" holds an object, it replaces json, so tableDet, colDet and
            // involvedTableObjIds are all read from inside it.
            val base = JsonLookup.getObject(json, "base")
            if (base != null) {
                json = base
            }
            val tableDet = JsonLookup.getObject(json, "tableDet")
            var tables: List<TableDetail> = emptyList()
            if (tableDet != null) {
                val parsed = ArrayList<TableDetail>()
                // Entries whose value is not an object are skipped. A missing objId or displayName
                // becomes an empty string, and every table starts with no columns.
                for (entry in tableDet.entries) {
                    val tableJson = entry.value as? JsonObject
                    val table = if (tableJson == null) {
                        null
                    } else {
                        TableDetail(
                            JsonLookup.getString(tableJson, "objId") ?: "",
                            JsonLookup.getString(tableJson, "displayName") ?: "",
                            emptyList()
                        )
                    }
                    if (table != null) {
                        parsed.add(table)
                    }
                }
                val colDet = JsonLookup.getObject(json, "colDet")
                // Without colDet, every table keeps its empty column list, so the final filter
                // returns an empty list.
                if (colDet == null) {
                    tables = parsed
                } else {
                    val withColumns = ArrayList<TableDetail>(parsed.size)
                    tables = withColumns
                    for (table in parsed) {
                        var current = table
                        // Columns are found under the table's objId. A table without an entry
                        // keeps no columns and is dropped at the end.
                        val columnsJson = JsonLookup.getObject(colDet, table.objId)
                        if (columnsJson != null) {
                            val columns = ArrayList<ColumnDetail>()
                            for (columnEntry in columnsJson.entries) {
                                val columnJson = columnEntry.value as? JsonObject
                                val column = if (columnJson == null) {
                                    null
                                } else {
                                    val otherOpsPresent = columnJson["otheropspresent"] as? JsonPrimitive
                                    val hasOtherOps = if (otherOpsPresent != null) {
                                        // toBooleanStrictOrNull yields true only for the exact
                                        // text "true". Values such as "TRUE" or "1" give null, and
                                        // then OPERATIONS is not read.
                                        otherOpsPresent.content.toBooleanStrictOrNull()
                                    } else {
                                        null
                                    }
                                    val operationsJson = if (hasOtherOps == true) {
                                        JsonLookup.getObject(columnJson, "OPERATIONS")
                                    } else {
                                        null
                                    }
                                    val operations = if (operationsJson != null) {
                                        // ABS and REL reach parseArray as null when they are
                                        // missing or are not arrays.
                                        ColumnOperations(
                                            JsonLookup.parseArray(operationsJson["ABS"] as? JsonArray),
                                            JsonLookup.parseArray(operationsJson["REL"] as? JsonArray)
                                        )
                                    } else {
                                        null
                                    }
                                    val displayName = JsonLookup.getString(columnJson, "DISP_NAME") ?: ""
                                    val addonType = JsonLookup.getString(columnJson, "ADDONTYPE") ?: ""
                                    val operation = JsonLookup.getString(columnJson, "OPERATION") ?: ""
                                    val columnId = JsonLookup.getString(columnJson, "COLUMN_ID") ?: ""
                                    val parentObjId = JsonLookup.getString(columnJson, "PARENT_OBJ_ID") ?: ""
                                    ColumnDetail(displayName, parentObjId, columnId, operation, addonType, operations, 224)
                                }
                                if (column != null) {
                                    columns.add(column)
                                }
                            }
                            // The columns are sorted with DetailsComparator(9), and the table is
                            // rebuilt with them, keeping its objId and displayName.
                            val sortedColumns = IterableHelpers.sortedWith(columns, DetailsComparator(9))
                            current = TableDetail(table.objId, table.displayName, sortedColumns)
                        }
                        withColumns.add(current)
                    }
                }
            }
            // This is a mutable copy, so the removals below leave tables untouched.
            var ordered = ArrayList<TableDetail>(tables)
            val involved = json["involvedTableObjIds"] as? JsonArray
            if (involved != null) {
                val ids = ArrayList<String>()
                for (element in involved) {
                    val primitive = element as? JsonPrimitive
                    val id = if (primitive != null) {
                        // JsonNull is itself a JsonPrimitive, so it is excluded explicitly to keep
                        // null elements out of the ids. Nested arrays and objects are skipped too.
                        if (primitive !is JsonNull) primitive.content else null
                    } else {
                        null
                    }
                    if (id != null) {
                        ids.add(id)
                    }
                }
                val reversedIds = ArrayList<String>(ids)
                // Reversing the ids and then inserting each match at the front keeps the original
                // id order. For example, ids [A, B, C] are handled as C, B, A, giving [C], then
                // [B, C], then [A, B, C].
                reversedIds.reverse()
                // tables named in involvedTableObjIds go first, the others are sorted after them
                val involvedTables = ArrayList<TableDetail>()
                val removedIndices = ArrayList<Int>()
                for (id in reversedIds) {
                    var index = 0
                    for (table in ordered) {
                        // Ids with no matching table add nothing. Each match's position in ordered
                        // is recorded for removal.
                        if (table.objId == id) {
                            if (involvedTables.isEmpty()) {
                                involvedTables.add(table)
                            } else {
                                involvedTables.add(0, table)
                            }
                            removedIndices.add(index)
                        }
                        index++
                    }
                }
                // Removing from the highest index down keeps the remaining recorded indices valid.
                // The bounds check skips any index past the current size.
                for (removed in removedIndices.sortedDescending()) {
                    val intValue = (removed as Number).toInt()
                    if (intValue >= 0 && intValue < ordered.size) {
                        ordered.removeAt(intValue)
                    }
                }
                // Sorting with DetailsComparator(8) is skipped when zero or one table remains.
                if (ordered.size > 1) {
                    ordered.sortWith(DetailsComparator(8))
                }
                involvedTables.addAll(ordered)
                ordered = involvedTables
            }
            // tables without columns are left out
            val result = ArrayList<TableDetail>()
            for (table in ordered) {
                if (table.columns.isNotEmpty()) {
                    result.add(table)
                }
            }
            return ApiSuccess(result)
        }
        // Failures are passed through unchanged.
        if (response is ApiFailure) {
            return response
        }
        if (response == ApiUnit) {
            return ApiUnit
        }
        throw NoWhenBranchMatchedException()
    }
}
