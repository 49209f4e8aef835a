/*
 * Rewrites a JSON element before String.serializer() decodes it; encoding is left as is, since
 * only transformDeserialize is overridden.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object MessageSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    // An object message is reduced to its "description" field when present
    override fun transformDeserialize(element: JsonElement): JsonElement = if (element is JsonObject) {
        element.jsonObject["description"] ?: element
    } else {
        // Non-object elements, such as a plain JSON string, pass through unchanged.
        element
    }
}
