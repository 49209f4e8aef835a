package com.zoho.zdcore.share.api

import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Each entry becomes {tableName, columnNames}, with tableName taken from the model's viewName. An
 * empty input list yields an empty array.
 */
internal fun getTableColumnsJSON(allowedColumns: List<AllowedViewColumnModel>): JsonArray {
    return buildJsonArray {
        allowedColumns.forEach { tableAndColumns ->
            add(buildJsonObject {
                put("tableName", tableAndColumns.viewName)
                put("columnNames", buildJsonArray {
                    tableAndColumns.columns.forEach {
                        add(it)
                    }
                })
            })
        }
    }
}
