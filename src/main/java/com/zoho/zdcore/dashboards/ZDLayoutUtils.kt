/*
 * Converts dashboard web layouts between JSON and ZDWebConfig and encodes colour palettes, all
 * through the shared json instance. String input is first decoded to a JsonObject and then decoded
 * with ZDWebConfigSerializer. The public helpers catch exceptions and return a fallback instead of
 * throwing.
 */
package com.zoho.zdcore.dashboards

import com.zoho.zdcore.dashboards.modals.ZDWebConfig
import com.zoho.zdcore.dashboards.modals.ZDWebConfigSerializer
import com.zoho.zdcore.zdcommon.json
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject

object ZDLayoutUtils {
    internal fun parseWebConfig(jsonString: String): ZDWebConfig {
        return parseWebConfig(json.decodeFromString<JsonObject>(jsonString))
    }

    internal fun parseWebConfig(jsonObject: JsonObject): ZDWebConfig {
        return json.decodeFromJsonElement(ZDWebConfigSerializer, jsonObject)
    }

    fun getColorPaletteJson(palette: ZDWebColorPalatte?): String{
        try {
            // The nullable serializer encodes a null palette as well; "{}" is returned only when
            // encoding throws.
            return json.encodeToString<ZDWebColorPalatte?>(palette)
        } catch (e: Exception) {
            // falls back to an empty JSON object
        }
        return "{}"
    }

    fun parseWebConfigToJson(webConfig: ZDWebConfig?): String{
        if(webConfig == null){
            // A null config gives an empty string, not "{}".
            return ""
        }
        // Encoding uses ZDWebConfig.serializer(), while decoding uses ZDWebConfigSerializer.
        return json.encodeToJsonElement(ZDWebConfig.serializer(), webConfig).toString()
    }

    /**
     * Returns null for content that is neither a String nor a JsonObject, and for any parse
     * failure.
     */
    fun prepareWebLayout(content: Any): ZDWebConfig? {
        try {
            if (content is String) {
                return parseWebConfig(content)
            } else if (content is JsonObject) {
                return parseWebConfig(content)
            }
        } catch (e: Exception) {
            // unparsable layout yields null
        }
        return null
    }

}
