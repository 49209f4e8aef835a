/*
 * Builds a paging summary from a positional JSON array, reading up to six integers in a fixed
 * order (start, end, total records, sum counts, batch) into an immutable data class whose fields
 * all default to zero.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

data class ZDTableNavConfig(
    val startIndex: Int = 0,
    val endIndex: Int = 0,
    val totalRecord: Int = 0,
    val totalSumCount: Int = 0,
    val overAllSumCount: Int = 0,
    val batchCount: Int = 0
) {
    companion object {
        fun initialize(jsonArray: JsonArray): ZDTableNavConfig {
            if (jsonArray.isNotEmpty()) {
                // Each slot is parsed with toIntOrNull, so a missing index, JSON null or text such
                // as "3.5" becomes 0 instead of throwing; for example ["1","50"] gives start 1,
                // end 50 and zeros elsewhere.
                val startIndex = jsonArray.getOrNull(0)?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val endIndex = jsonArray.getOrNull(1)?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val totalRecord = jsonArray.getOrNull(2)?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val totalSumCount = jsonArray.getOrNull(3)?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val overAllSumCount = jsonArray.getOrNull(4)?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                val batchCount = jsonArray.getOrNull(5)?.jsonPrimitive?.content?.toIntOrNull() ?: 0

                return ZDTableNavConfig(startIndex, endIndex, totalRecord, totalSumCount, overAllSumCount, batchCount)
            }
            return ZDTableNavConfig()
        }
    }
}
