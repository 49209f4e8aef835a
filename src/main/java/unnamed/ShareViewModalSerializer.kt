/*
 * Serializes ShareViewModal to and from seven indexed elements, 0 through 6, one per mutable
 * property. serialize writes a property only when it differs from its default, or when the format
 * asks for defaults. deserialize reads elements in whatever order the decoder yields them and
 * marks each index it reads as a bit in seen0. It then creates an empty ShareViewModal and assigns
 * every property, using the default wherever the bit is clear. The index order in descriptor,
 * childSerializers and both when blocks must stay the same, because each index names one property
 * across all of them.
 */
package unnamed

import com.zoho.zdcore.notification.ShareViewModal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ShareViewModalSerializer : GeneratedSerializer<ShareViewModal> {
    /**
     * The true flag marks each element as optional, so input may omit any of them and deserialize
     * then falls back to the default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.notification.ShareViewModal", this, 7).apply {
        addElement("workspaceId", true)
        addElement("viewId", true)
        addElement("displayName", true)
        addElement("description", true)
        addElement("viewType", true)
        addElement("sharedTime", true)
        addElement("id", true)
    }

    override fun serialize(encoder: Encoder, value: ShareViewModal) {
        val output = encoder.beginStructure(descriptor)
        // Unless the format forces defaults, a property equal to its default is skipped; for
        // example, workspaceId 0 writes nothing while 42 is written as element 0.
        if (output.shouldEncodeElementDefault(descriptor, 0) // var workspaceId: Long = 0
            || value.workspaceId != 0L) {
            output.encodeLongElement(descriptor, 0, value.workspaceId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) // var viewId: String = ""
            || value.viewId != "") {
            output.encodeStringElement(descriptor, 1, value.viewId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) // var displayName: String = ""
            || value.displayName != "") {
            output.encodeStringElement(descriptor, 2, value.displayName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) // var description: String = ""
            || value.description != "") {
            output.encodeStringElement(descriptor, 3, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) // var viewType: Int = 0
            || value.viewType != 0) {
            output.encodeIntElement(descriptor, 4, value.viewType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) // var sharedTime: Long = 0L
            || value.sharedTime != 0L) {
            output.encodeLongElement(descriptor, 5, value.sharedTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) // var id: String = ""
            || value.id != "") {
            output.encodeStringElement(descriptor, 6, value.id)
        }
        output.endStructure(descriptor)
    }

    /**
     * ShareViewModal has no type parameters, so there are no argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Entries follow descriptor index order; a different order would pair an element with the
     * wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(), // workspaceId
            String.serializer(), // viewId
            String.serializer(), // displayName
            String.serializer(), // description
            Int.serializer(), // viewType
            Long.serializer(), // sharedTime
            String.serializer(), // id
        )
    }

    override fun deserialize(decoder: Decoder): ShareViewModal {
        val input = decoder.beginStructure(descriptor)
        // variables used for serialization
        var seen0 = 0
        // There is one holder per element; the string holders start as null and are coalesced to
        // empty strings when the object is built.
        var location0: Long = 0L
        var location1: String? = null
        var location2: String? = null
        var location3: String? = null
        var location4: Int = 0
        var location5: Long = 0L
        var location6: String? = null
        // The loop stays true until the decoder reports DECODE_DONE; if an index arrives twice,
        // the later value overwrites the earlier one.
        var done0 = true
        while (done0) {
            // Indices outside 0..6 are passed to SerializationErrors.throwUnknownIndex.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    location0 = input.decodeLongElement(descriptor, 0)
                    seen0 = seen0 or 0x1 // for default
                }
                1 -> {
                    location1 = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2 // for default
                }
                2 -> {
                    location2 = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 0x4 // for default
                }
                3 -> {
                    location3 = input.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 0x8 // for default
                }
                4 -> {
                    location4 = input.decodeIntElement(descriptor, 4)
                    seen0 = seen0 or 0x10 // for default
                }
                5 -> {
                    location5 = input.decodeLongElement(descriptor, 5)
                    seen0 = seen0 or 0x20 // for default
                }
                6 -> {
                    location6 = input.decodeStringElement(descriptor, 6)
                    seen0 = seen0 or 0x40 // for default
                }
                CompositeDecoder.DECODE_DONE -> done0 = false
                else -> SerializationErrors.throwUnknownIndex(index)
            }
        }
        // The structure is closed before the object is built, after every element has been
        // consumed.
        input.endStructure(descriptor)

        val m = ShareViewModal()
        // For example, input holding only viewId and viewType gives seen0 = 0x2 or 0x10 = 0x12.
        // Those two properties take the decoded values, and the other five get their defaults.
        m.workspaceId = if (seen0 and 0x1 == 0) { 0L } else location0
        // for default value
        m.viewId = if (seen0 and 0x2 == 0) { "" } else location1 ?: ""
        // for default value
        m.displayName = if (seen0 and 0x4 == 0) { "" } else location2 ?: ""
        // for default value
        m.description = if (seen0 and 0x8 == 0) { "" } else location3 ?: ""
        // for default value
        m.viewType = if (seen0 and 0x10 == 0) { 0 } else location4
        // for default value
        m.sharedTime = if (seen0 and 0x20 == 0) { 0L } else location5
        // for default value
        m.id = if (seen0 and 0x40 == 0) { "" } else location6 ?: ""
        return m

    }

}
