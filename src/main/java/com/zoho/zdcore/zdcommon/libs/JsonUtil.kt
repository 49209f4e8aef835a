/*
 * Turns untyped Kotlin lists and maps into kotlinx.serialization JSON; the two toJsonElement
 * extensions call each other, so nested maps and lists convert recursively.
 */
package com.zoho.zdcore.zdcommon.libs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun List<*>.toJsonElement(): JsonElement {
    val jsonArray = mutableListOf<JsonElement>()
    this.forEach { item ->
        if (item == null) return@forEach
        // Null items are dropped; non-map, non-list values become JSON strings via toString, so 5
        // becomes "5".
        when (item) {
            is Map<*, *> -> jsonArray.add(item.toJsonElement())
            is List<*> -> jsonArray.add(item.toJsonElement())
            else -> JsonPrimitive(item.toString()).let { jsonArray.add(it) }
        }
    }
    return JsonArray(jsonArray)
}

fun Map<*, *>.toJsonElement(): JsonElement {
    val jsonObject = mutableMapOf<String, JsonElement>()

    // Entries whose key isn't a String, or whose value is null, are skipped entirely.
    this.forEach { (key, value) ->
        if(key is String) {
            if (value == null) return@forEach
            when (value) {
                is Map<*, *> -> jsonObject[key] = value.toJsonElement()
                is List<*> -> jsonObject[key] = value.toJsonElement()
                else -> JsonPrimitive(value.toString()).let { jsonObject[key] = it }
            }
        }
    }
    return JsonObject(jsonObject)
}
