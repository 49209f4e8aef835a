/*
 * Lets a String field be decoded from either a plain JSON value or an object, taking the object's
 * "description" entry.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object MessageSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return if (element is JsonObject) {
            // {"description":"Timed out"} decodes to "Timed out"; an object without that key is
            // passed on unchanged.
            element.jsonObject["description"] ?: element
        } else {
            element
        }
    }
}
