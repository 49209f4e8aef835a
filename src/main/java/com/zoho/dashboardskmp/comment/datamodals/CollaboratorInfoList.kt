package com.zoho.dashboardskmp.comment.datamodals

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

// Accepts a single object in place of a list; an empty object becomes an empty list
internal object CollaboratorInfoList : JsonTransformingSerializer<List<CollaboratorInfo>>(serializer<List<CollaboratorInfo>>()) {
    /**
     * Only decoding is transformed; encoding still writes a plain list.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element !is JsonArray) {
            // A value that is neither an array nor an object, such as null or a number, makes
            // jsonObject throw.
            JsonArray(if (element.jsonObject.keys.isEmpty()) listOf() else listOf(element))
        } else element
    }
}
