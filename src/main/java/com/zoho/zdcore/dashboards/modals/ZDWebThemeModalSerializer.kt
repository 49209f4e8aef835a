/*
 * Decodes a theme JSON object into ZDWebThemeModal by reading three keys directly from the
 * JsonElement tree. A missing type or background becomes an empty string, while a missing font
 * family stays null. Non-JSON decoders are rejected, the input must be a JSON object, and encoding
 * writes nothing.
 */
package com.zoho.zdcore.dashboards.modals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@ExperimentalSerializationApi
internal object ZDWebThemeModalSerializer : KSerializer<ZDWebThemeModal> {
    private const val TYPE: String = "type"
    private const val BACKGROUND: String = "background"
    /**
     * The dot is part of the key name; it is looked up as a single literal key, not as a nested
     * path.
     */
    private const val FONT: String = "font.family"
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("ZDPivotModal") {
            element<String>(TYPE)
            element<String>(BACKGROUND)
        }

    override fun deserialize(decoder: Decoder): ZDWebThemeModal {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val jsonData = jsonDecoder.decodeJsonElement()
        val jsonObject = jsonData.jsonObject

        // Example: {"type":"dark"} yields type "dark", background "" and fontFamily null; a value
        // that is an object or array makes jsonPrimitive throw.
        val type = jsonObject[TYPE]?.jsonPrimitive?.content ?: ""
        val background = jsonObject[BACKGROUND]?.jsonPrimitive?.content ?: ""
        val fontFamily = jsonObject[FONT]?.jsonPrimitive?.content
        return ZDWebThemeModal(type, background, fontFamily)
    }

    override fun serialize(encoder: Encoder, value: ZDWebThemeModal) {
        // Only decoding is supported
    }

}
