/*
 * Decodes a web dashboard configuration JSON object into a ZDWebConfig. It pulls out the layout,
 * themes, palette and imageFormats entries and decodes each one on its own through the shared
 * getJson() instance. Each section is turned back into JSON text and parsed separately, so a
 * malformed or missing section becomes null without stopping the others. The built config then has
 * processLayout() called on it before it is returned. Encoding is a no-op.
 */
package com.zoho.zdcore.dashboards.modals

import com.zoho.zdcore.zdcommon.getJson
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

internal object ZDWebConfigSerializer : KSerializer<ZDWebConfig> {
    private const val LAYOUT: String = "layout"
    private const val THEMES: String = "themes"
    private const val PALETTE: String = "palette"
    private const val IMAGE_FORMATS: String = "imageFormats"

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("ZDWebConfig") {
            element<Map<String, ZDDashWebLayoutItemInfo>>(LAYOUT)
            element<ZDWebThemeModal>(THEMES)
            element<ZDWebColorPalatte>(PALETTE)
            element<ZDImageFormats>(IMAGE_FORMATS)
        }

    override fun deserialize(decoder: Decoder): ZDWebConfig {
        // The sections are read from the raw JsonElement tree, so the decoder must be a
        // JsonDecoder; with any other format this throws at once.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by Json")
        val jsonData = jsonDecoder.decodeJsonElement()

        val jsonObject = jsonData.jsonObject
        // A missing key gives null here, and null.toString() is the text "null", which the
        // nullable serializer decodes to null instead of failing; the same holds for the other
        // three lookups.
        val layoutJsonObject = jsonObject[LAYOUT]
        // Each section is decoded independently; a section that fails to parse is left null
        var layoutData: Map<String, ZDDashWebLayoutItemInfo>? = null
        try {
            layoutData = getJson().decodeFromString(
                MapSerializer(
                    String.serializer(),
                    ZDDashWebLayoutItemInfo.serializer()
                ).nullable, layoutJsonObject.toString())
        } catch (e: Exception) {
        }

        var themeData: ZDWebThemeModal? = null
        try {
            themeData = getJson().decodeFromString(
                ZDWebThemeModal.serializer().nullable, jsonObject[THEMES].toString()
            )
        } catch (e: Exception) {
        }
        var paletteData: ZDWebColorPalatte? = null
        try {
            paletteData = getJson().decodeFromString(
                ZDWebColorPalatte.serializer().nullable, jsonObject[PALETTE].toString()
            )
        } catch (e: Exception) {
        }

        var formatData: ZDImageFormats? = null
        try {
            formatData =
                getJson().decodeFromString(
                    ZDImageFormats.serializer().nullable,
                    jsonObject[IMAGE_FORMATS].toString()
                )
        } catch (e: Exception) {
        }
        // processLayout() runs on every returned config, even one whose four sections all came
        // back null.
        return ZDWebConfig(layoutData, themeData, paletteData, formatData).also {
            it.processLayout()
        }
    }

    override fun serialize(encoder: Encoder, value: ZDWebConfig) {
        // Only decoding is supported
    }

}
