/*
 * Encodes and decodes ZDViewInfoModal through kotlinx.serialization with a seven-element
 * descriptor in which every element is a string, including workspaceId and orgId. Decoding loops
 * until the decoder signals done and accepts elements in any order. Any field never read becomes
 * the empty string. Serialization skips each empty string unless the format requests defaults, so
 * an all-empty value encodes as an empty structure. The descriptor order, childSerializers and the
 * index literals in both methods must agree, or fields would be read into the wrong properties.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZDViewInfoModalSerializer : GeneratedSerializer<ZDViewInfoModal> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDViewInfoModal", this, 7).apply {
            // Call order assigns indices 0 to 6. The true flag makes every element optional, which
            // is why absent keys decode to defaults instead of failing.
            addElement("viewId", true)
            addElement("viewName", true)
            addElement("viewDesc", true)
            addElement("viewType", true)
            addElement("workspaceId", true)
            addElement("orgId", true)
            addElement("parentViewId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // All seven entries share one String serializer, in descriptor order.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ZDViewInfoModal {
        val input = decoder.beginStructure(descriptor)
        var readMore = true
        // Bit mask of the elements present in the input
        var seen = 0
        var viewId: String? = null
        var viewName: String? = null
        var viewDesc: String? = null
        var viewType: String? = null
        var workspaceId: String? = null
        var orgId: String? = null
        var parentViewId: String? = null
        while (readMore) {
            // Each index maps to exactly one field, and the seen bit for element n is 1 shl n. For
            // example, reading viewId and orgId leaves seen at 0x21. An index above 6 throws
            // UnknownFieldException, and a key repeated in the input keeps its last value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    viewId = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    viewName = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    viewDesc = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    viewType = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    workspaceId = input.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    orgId = input.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    parentViewId = input.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the enclosing object before
        // the value is built.
        input.endStructure(descriptor)
        // Any element absent from the input is still null at this point and takes its default,
        // the empty string.
        return ZDViewInfoModal(viewId ?: "", viewName ?: "", viewDesc ?: "", viewType ?: "", workspaceId ?: "", orgId ?: "", parentViewId ?: "")
    }

    override fun serialize(encoder: Encoder, value: ZDViewInfoModal) {
        val output = encoder.beginStructure(descriptor)
        // Example: a viewId of "" is omitted unless the format encodes defaults, and decoding then
        // yields "" again, so the round trip holds.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.viewId != "") {
            output.encodeStringElement(descriptor, 0, value.viewId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.viewName != "") {
            output.encodeStringElement(descriptor, 1, value.viewName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.viewDesc != "") {
            output.encodeStringElement(descriptor, 2, value.viewDesc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.viewType != "") {
            output.encodeStringElement(descriptor, 3, value.viewType)
        }
        // workspaceId and orgId are strings here, not numbers, so they follow the same
        // empty-string rule as the other fields.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.workspaceId != "") {
            output.encodeStringElement(descriptor, 4, value.workspaceId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.orgId != "") {
            output.encodeStringElement(descriptor, 5, value.orgId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.parentViewId != "") {
            output.encodeStringElement(descriptor, 6, value.parentViewId)
        }
        // Closes the structure after all seven optional writes. The order of writes follows the
        // descriptor indices.
        output.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
