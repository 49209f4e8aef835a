package com.zoho.zdcore.comment.datamodals

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

/**
 * Accepts either a JSON array of collaborators or a single collaborator object;
 * an empty object is read as an empty list.
 */
internal object CollaboratorInfoList : JsonTransformingSerializer<List<CollaboratorInfo>>(ListSerializer(CollaboratorInfo.serializer())) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonArray)
            return element
        // A primitive or JSON null makes jsonObject throw here. An empty object yields an empty
        // list rather than one all-default collaborator.
        if(element.jsonObject.keys.isEmpty())
            return JsonArray(emptyList())
        return JsonArray(listOf(element))
    }
}
