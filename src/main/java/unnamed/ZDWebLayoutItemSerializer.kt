/*
 * Reads and writes WebLayoutItem through kotlinx.serialization as 19 elements, indexed 0 to 18 in
 * the same order in the descriptor, in childSerializers and in both directions. deserialize reads
 * element indexes until DECODE_DONE, stores each value and sets bit i of a seen mask for element
 * i. It then builds the item from that mask and uses defaults for absent fields. serialize always
 * writes elements 0 to 6, and writes the others only when the encoder asks for defaults or the
 * value differs from its default.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ZDWebLayoutItemSerializer : GeneratedSerializer<WebLayoutItem> {
    /**
     * Elements 0 to 6 are marked required and 7 to 18 optional. The nullable serializers let those
     * elements accept an explicit null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.zdcore.zdservice.dashboard.modals.ZDWebLayoutItem") {
            element("dashboardId", String.serializer().descriptor, isOptional = false)
            element("configId", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
            element("width", Int.serializer().descriptor, isOptional = false)
            element("height", Int.serializer().descriptor, isOptional = false)
            element("x", Int.serializer().descriptor, isOptional = false)
            element("y", Int.serializer().descriptor, isOptional = false)
            element("viewId", String.serializer().descriptor, isOptional = true)
            element("vtitle", String.serializer().nullable.descriptor, isOptional = true)
            element("pvId", String.serializer().descriptor, isOptional = true)
            element("respContent", String.serializer().nullable.descriptor, isOptional = true)
            element("viewTypeVal", Int.serializer().nullable.descriptor, isOptional = true)
            element("viewType", String.serializer().nullable.descriptor, isOptional = true)
            element("properties", WebLayoutItemProperties.serializer().nullable.descriptor, isOptional = true)
            element("content", String.serializer().nullable.descriptor, isOptional = true)
            element("errorMsg", String.serializer().nullable.descriptor, isOptional = true)
            element("titleEnabled", Int.serializer().nullable.descriptor, isOptional = true)
            element("contentHeightUpdated", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("image_properties", ImageProperties.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Position i must be the serializer of descriptor element i. For example, position 8 is the
     * nullable String for vtitle and position 13 is the nullable WebLayoutItemProperties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        return arrayOf(
            stringSerializer, stringSerializer, stringSerializer, intSerializer, intSerializer, intSerializer,
            intSerializer, stringSerializer, stringSerializer.nullable, stringSerializer, stringSerializer.nullable,
            intSerializer.nullable, stringSerializer.nullable, WebLayoutItemProperties.serializer().nullable,
            stringSerializer.nullable, stringSerializer.nullable, intSerializer.nullable,
            Boolean.serializer().nullable, ImageProperties.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): WebLayoutItem {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var viewType: String? = null
        var viewTypeVal: Int? = null
        var respContent: String? = null
        var properties: WebLayoutItemProperties? = null
        var vtitle: String? = null
        // Element i sets bit 1 shl i. Example: if only dashboardId, width and y arrive, seen is
        // 0x1 or 0x8 or 0x40, which is 0x49.
        var seen = 0
        var content: String? = null
        var errorMsg: String? = null
        var titleEnabled: Int? = null
        var contentHeightUpdated: Boolean? = null
        var imageProperties: ImageProperties? = null
        // Int fields that never arrive stay 0.
        var x = 0
        var y = 0
        var viewId: String? = null
        var pvId: String? = null
        // Only DECODE_DONE clears this flag and ends the loop.
        var reading = true
        var dashboardId: String? = null
        var configId: String? = null
        var type: String? = null
        var width = 0
        var height = 0
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            // The decoder may return indexes in any order. Any index outside 0 to 18 is handed to
            // SerializationErrors.unknownField.
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    dashboardId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    configId = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    type = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    width = input.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    height = input.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    x = input.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    y = input.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    viewId = input.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    // The value decoded so far is passed as the old value, so a repeated key is
                    // decoded with the earlier value as its base.
                    vtitle = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), vtitle)
                    seen = seen or 0x100
                }
                9 -> {
                    pvId = input.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    respContent = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), respContent)
                    seen = seen or 0x400
                }
                11 -> {
                    viewTypeVal = input.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), viewTypeVal)
                    seen = seen or 0x800
                }
                12 -> {
                    viewType = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), viewType)
                    seen = seen or 0x1000
                }
                13 -> {
                    properties = input.decodeNullableSerializableElement(descriptor, 13, WebLayoutItemProperties.serializer(), properties)
                    seen = seen or 0x2000
                }
                14 -> {
                    content = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), content)
                    seen = seen or 0x4000
                }
                15 -> {
                    errorMsg = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), errorMsg)
                    seen = seen or 0x8000
                }
                16 -> {
                    titleEnabled = input.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), titleEnabled)
                    seen = seen or 0x10000
                }
                17 -> {
                    contentHeightUpdated = input.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), contentHeightUpdated)
                    seen = seen or 0x20000
                }
                18 -> {
                    imageProperties = input.decodeNullableSerializableElement(descriptor, 18, ImageProperties.serializer(), imageProperties)
                    seen = seen or 0x40000
                }
                else -> SerializationErrors.unknownField(index)
            }
        }
        // Must run only after DECODE_DONE, so the structure is closed once every element has been
        // read.
        input.endStructure(descriptor)
        // Absent String fields become "" and absent nullable fields stay null. These match the
        // defaults that serialize checks for before it skips viewId, pvId and the nullable
        // elements.
        return WebLayoutItem(
            seen, dashboardId ?: "", configId ?: "", type ?: "", width, height, x, y, viewId ?: "", vtitle, pvId ?: "", respContent,
            viewTypeVal, viewType, properties, content, errorMsg, titleEnabled, contentHeightUpdated, imageProperties
        )
    }

    override fun serialize(encoder: Encoder, value: WebLayoutItem) {
        val imageProperties = value.imageProperties
        val contentHeightUpdated = value.contentHeightUpdated
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val dashboardId = value.dashboardId
        val titleEnabled = value.titleEnabled
        val errorMsg = value.errorMsg
        val content = value.content
        val properties = value.properties
        val viewType = value.viewType
        val viewTypeVal = value.viewTypeVal
        val respContent = value.respContent
        val pvId = value.pvId
        val vtitle = value.vtitle
        val viewId = value.viewId
        // The first seven elements are written unconditionally, in index order.
        output.encodeStringElement(descriptor, 0, dashboardId)
        output.encodeStringElement(descriptor, 1, value.configId)
        output.encodeStringElement(descriptor, 2, value.type)
        output.encodeIntElement(descriptor, 3, value.width)
        output.encodeIntElement(descriptor, 4, value.height)
        output.encodeIntElement(descriptor, 5, value.x)
        output.encodeIntElement(descriptor, 6, value.y)
        // viewId is skipped when it is empty, unless the encoder asks for defaults. pvId below
        // follows the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 7) || viewId != "") {
            output.encodeStringElement(descriptor, 7, viewId)
        }
        // The nullable elements from here on are written when non-null, or when the encoder asks
        // for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 8) || vtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), vtitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || pvId != "") {
            output.encodeStringElement(descriptor, 9, pvId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || respContent != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), respContent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || viewTypeVal != null) {
            output.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), viewTypeVal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || viewType != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), viewType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || properties != null) {
            output.encodeNullableSerializableElement(descriptor, 13, WebLayoutItemProperties.serializer(), properties)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || content != null) {
            output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), content)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || errorMsg != null) {
            output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), errorMsg)
        }
        // titleEnabled is skipped only when it is exactly 0. Example: 0 is omitted, 1 is written,
        // and null is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 16) || titleEnabled == null || titleEnabled != 0) {
            output.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), titleEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || contentHeightUpdated != null) {
            output.encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), contentHeightUpdated)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || imageProperties != null) {
            output.encodeNullableSerializableElement(descriptor, 18, ImageProperties.serializer(), imageProperties)
        }
        // Closes the structure after the last optional element, whether or not that element was
        // written.
        output.endStructure(descriptor)
    }

    /**
     * WebLayoutItem takes no type parameters, so there are no serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
