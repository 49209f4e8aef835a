/*
 * Encodes and decodes ZDWebLayoutConfig with kotlinx.serialization across 15 optional elements, in
 * an order fixed by the descriptor built in init. childSerializers, deserialize and serialize all
 * use that same index order, so adding or moving an element means changing all four places
 * together. deserialize reads elements in whatever order the input gives, records each one it sees
 * in a bitmask, and hands the mask plus all values to the ZDWebLayoutConfig constructor. serialize
 * leaves out elements equal to their defaults unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

object WebLayoutConfigSerializer : GeneratedSerializer<ZDWebLayoutConfig> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's fully qualified class name, and the count 15 must equal
        // the number of addElement calls and the array sizes below.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.dashboard.modals.ZDWebLayoutConfig", this, 15)
        // The true flag marks each element optional, so the input may leave any of them out.
        pluginDescriptor.addElement("description", true)
        pluginDescriptor.addElement("items", true)
        pluginDescriptor.addElement("isStreamAnalyticsView", true)
        pluginDescriptor.addElement("streamViewRefreshSeconds", true)
        pluginDescriptor.addElement("analysisViewCount", true)
        pluginDescriptor.addElement("gridViewCount", true)
        pluginDescriptor.addElement("imageFormats", true)
        pluginDescriptor.addElement("themes", true)
        pluginDescriptor.addElement("paginationSettings", true)
        pluginDescriptor.addElement("objId", true)
        pluginDescriptor.addElement("settings", true)
        pluginDescriptor.addElement("isPublic", true)
        pluginDescriptor.addElement("displayName", true)
        pluginDescriptor.addElement("filterY", true)
        pluginDescriptor.addElement("filterHeight", true)
        descriptor = pluginDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The model shares this lazy serializer array; only slot 1, for items, is read from it.
        val lazySerializers = ZDWebLayoutConfig.childSerializers
        return arrayOfNulls<KSerializer<*>>(15).apply {
            this@apply[0] = String.serializer()
            // The list serializer comes from the model's lazily built array, so it is created on
            // first use.
            this@apply[1] = lazySerializers[1].value
            this@apply[2] = Boolean.serializer().nullable
            this@apply[3] = Int.serializer().nullable
            this@apply[4] = Int.serializer().nullable
            this@apply[5] = Int.serializer().nullable
            this@apply[6] = ImageFormatsSerializer.nullable
            this@apply[7] = WebLayoutThemesSerializer.nullable
            this@apply[8] = JsonElement.serializer()
            this@apply[9] = Long.serializer().nullable
            this@apply[10] = JsonElement.serializer()
            this@apply[11] = Boolean.serializer().nullable
            this@apply[12] = String.serializer()
            this@apply[13] = Int.serializer()
            this@apply[14] = Int.serializer()
        } as Array<KSerializer<*>>
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZDWebLayoutConfig {
        // Everything read goes through this composite decoder, which must be closed with
        // endStructure after the loop.
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = ZDWebLayoutConfig.childSerializers
        var isPublic: Boolean? = null
        var settings: JsonElement? = null
        var objId: Long? = null
        var paginationSettings: JsonElement? = null
        var decoding = true
        var themes: WebLayoutThemes? = null
        // Bit i is set when element i was read; input holding only description and displayName
        // yields 1 or 4096 = 4097.
        var seenMask = 0
        var description: String? = null
        var items: List<*>? = null
        var isStreamAnalyticsView: Boolean? = null
        var streamViewRefreshSeconds: Int? = null
        var analysisViewCount: Int? = null
        var gridViewCount: Int? = null
        var imageFormats: ImageFormats? = null
        var displayName: String? = null
        // The primitive Int fields start at 0 here and keep that value when absent; the mask tells
        // the constructor whether they were read.
        var filterY = 0
        var filterHeight = 0
        // The loop runs until the decoder reports no more elements; an index outside 0..14 throws
        // UnknownFieldException.
        while (decoding) {
            // Indices arrive in input order, not descriptor order.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    description = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // The previous value is passed in, so a repeated key is decoded with the
                    // earlier result available to the serializer.
                    items = composite.decodeSerializableElement(descriptor, 1, lazySerializers[1].value as KSerializer<List<*>>, items)
                    seenMask = seenMask or 2
                }

                2 -> {
                    isStreamAnalyticsView = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        isStreamAnalyticsView
                    )
                    seenMask = seenMask or 4
                }

                3 -> {
                    streamViewRefreshSeconds = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Int.serializer(),
                        streamViewRefreshSeconds
                    )
                    seenMask = seenMask or 8
                }

                4 -> {
                    analysisViewCount = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        analysisViewCount
                    )
                    seenMask = seenMask or 16
                }

                5 -> {
                    gridViewCount = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        Int.serializer(),
                        gridViewCount
                    )
                    seenMask = seenMask or 32
                }

                6 -> {
                    imageFormats = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        ImageFormatsSerializer,
                        imageFormats
                    )
                    seenMask = seenMask or 64
                }

                7 -> {
                    themes = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        WebLayoutThemesSerializer,
                        themes
                    )
                    seenMask = seenMask or 128
                }

                8 -> {
                    // JsonElement keeps this element as a raw JSON tree without mapping it to a
                    // model type.
                    paginationSettings = composite.decodeSerializableElement(descriptor, 8, JsonElement.serializer(), paginationSettings)
                    seenMask = seenMask or 256
                }

                9 -> {
                    // objId is decoded as a nullable Long, so an explicit null is kept as null.
                    objId = composite.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        Long.serializer(),
                        objId
                    )
                    seenMask = seenMask or 512
                }

                10 -> {
                    settings = composite.decodeSerializableElement(descriptor, 10, JsonElement.serializer(), settings)
                    seenMask = seenMask or 1024
                }

                11 -> {
                    isPublic = composite.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        Boolean.serializer(),
                        isPublic
                    )
                    seenMask = seenMask or 2048
                }

                12 -> {
                    displayName = composite.decodeStringElement(descriptor, 12)
                    seenMask = seenMask or 4096
                }

                13 -> {
                    // filterY and filterHeight are read as plain ints, so a later duplicate key
                    // overwrites the earlier value.
                    filterY = composite.decodeIntElement(descriptor, 13)
                    seenMask = seenMask or 8192
                }

                14 -> {
                    filterHeight = composite.decodeIntElement(descriptor, 14)
                    seenMask = seenMask or 16384
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, followed by the values in descriptor order.
        return ZDWebLayoutConfig(
            seenMask,
            description,
            items,
            isStreamAnalyticsView,
            streamViewRefreshSeconds,
            analysisViewCount,
            gridViewCount,
            imageFormats,
            themes,
            paginationSettings,
            objId,
            settings,
            isPublic,
            displayName,
            filterY,
            filterHeight
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZDWebLayoutConfig) {
        // Each element below is written only if the format forces defaults or the value differs
        // from its default, and the checks run in descriptor order.
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = ZDWebLayoutConfig.childSerializers
        // shouldEncodeElementDefault is true when the format is set to encode defaults; otherwise
        // an empty description is skipped, so "" writes nothing under a default Json.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.description != "") {
            composite.encodeStringElement(descriptor, 0, value.description)
        }
        // The list is compared with equals, so any empty list counts as the default and is left
        // out.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<Any?>()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                lazySerializers[1].value as KSerializer<List<*>>,
                value.items
            )
        }
        // The nullable elements default to null, so they are written only when set or when
        // defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.isStreamAnalyticsView != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isStreamAnalyticsView)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.streamViewRefreshSeconds != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.streamViewRefreshSeconds
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.analysisViewCount != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.analysisViewCount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.gridViewCount != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.gridViewCount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.imageFormats != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                ImageFormatsSerializer,
                value.imageFormats
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.themes != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                WebLayoutThemesSerializer,
                value.themes
            )
        }
        // The two JsonElement fields use JsonNull as their default, so a JsonNull value is left
        // out.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.paginationSettings != JsonNull) {
            composite.encodeSerializableElement(descriptor, 8, JsonElement.serializer(), value.paginationSettings)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.objId != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.objId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.settings != JsonNull) {
            composite.encodeSerializableElement(descriptor, 10, JsonElement.serializer(), value.settings)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.isPublic != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.isPublic)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.displayName != "") {
            composite.encodeStringElement(descriptor, 12, value.displayName)
        }
        // The Int fields are left out at 0, so filterY = 0 writes nothing.
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.filterY != 0) {
            composite.encodeIntElement(descriptor, 13, value.filterY)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.filterHeight != 0) {
            composite.encodeIntElement(descriptor, 14, value.filterHeight)
        }
        // Closes the structure opened above; every element write must come before this call.
        composite.endStructure(descriptor)
    }

    /**
     * The model has no type parameters, so no serializers are needed here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
