/*
 * Reads ZDWebConfig only from JSON: it takes the whole object and decodes each of the five keys
 * separately with DefaultData.json, so a failure in one key leaves only that part null. Layout
 * entries of type USERFILTERS or SPACER are then removed, and every item below each removed entry
 * moves up by that entry's height. Nothing is written back on encode.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.encoding.Encoder

object ZDWebConfigSerializer2 : Serializer<ZDWebConfig> {
    /**
     * This is a getter, so a new descriptor is built each time it is read.
     */
    override val descriptor: SerialDescriptor
        get() = buildDescriptor("ZDWebConfig", arrayOf()) {
            element("layout")
            element("themes")
            element("palette")
            element("imageFormats")
            element("settings")
        }

    override fun deserialize(decoder: Decoder): ZDWebConfig {
        // Any decoder that is not a JsonDecoder is rejected with InvalidInputException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw InvalidInputException("This class can be loaded only by Json")
        val jsonObject = JsonElementUtils.toJsonObject(jsonDecoder.decodeJsonElement())
        val zDWebConfig = ZDWebConfig(
            try {
                // A missing key gives null, whose toString is "null", which the nullable
                // serializer decodes to null; malformed content is caught and also becomes null.
                DefaultData.json.decodeFromString(BuiltinSerializers.nullable(MapSerializer(StringSerializer, DashWebLayoutItemInfo.serializer(), 1)), jsonObject["layout"].toString())
            } catch (_: Exception) {
                null
            },
            try {
                DefaultData.json.decodeFromString(BuiltinSerializers.nullable(ZDDashboardThemeModal.serializer()), jsonObject["themes"].toString())
            } catch (_: Exception) {
                null
            },
            try {
                DefaultData.json.decodeFromString(BuiltinSerializers.nullable(ChartPropertyLabels.serializer()), jsonObject["palette"].toString())
            } catch (_: Exception) {
                null
            },
            try {
                DefaultData.json.decodeFromString(BuiltinSerializers.nullable(ImageFormats.serializer()), jsonObject["imageFormats"].toString())
            } catch (_: Exception) {
                null
            },
            try {
                DefaultData.json.decodeFromString(BuiltinSerializers.nullable(DashboardSettings.serializer()), jsonObject["settings"].toString())
            } catch (_: Exception) {
                null
            }
        )
        // The list of rows to remove is taken once from the layout as it stands before any
        // removal.
        val filterRow = zDWebConfig.layout?.map { it.toPair() }?.filter { it.second.type == "USERFILTERS" || it.second.type == "SPACER" }
        filterRow?.forEach { pair ->
            val keyStr = pair.first
            // The entry is read again from the current layout because earlier removals may already
            // have shifted its posY; the first snapshot is used only if the key is gone.
            val filterRow = zDWebConfig.layout?.get(keyStr) ?: pair.second
            // Removes the filter row and moves every item below it up by its height
            val subList = zDWebConfig.layout?.toMutableMap()?.apply { remove(keyStr) }?.map {
                // Only items strictly below move up: with a row at posY 0 and height 2, an item at
                // posY 5 moves to 3, while one at posY 0 stays put.
                if (it.value.posY > filterRow.posY) it.key to it.value.run {
                    copy(posY = posY - filterRow.height)
                } else it.toPair()
            }?.toMap()
            zDWebConfig.layout = subList
        }
        return zDWebConfig
    }

    override fun serialize(encoder: Encoder, value: ZDWebConfig) {
        // Writing is not supported; nothing is encoded.
    }
}
