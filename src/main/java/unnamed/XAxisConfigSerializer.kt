/*
 * Converts XAxisConfig to and from kotlinx.serialization formats field by field. The descriptor is
 * built once when the object initializes and marks all five elements optional. deserialize loops
 * over element indices, records in a mask which fields arrived, and fills missing ones with "" for
 * strings and -1 for xIDX. serialize skips any field still equal to that default unless the format
 * asks for defaults, so a round trip restores the same field values.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

/**
 * Field indices 0..4 follow the addElement order. childSerializers, deserialize and serialize all
 * rely on that order, and index 3 is the only Int.
 */
@OptIn(InternalSerializationApi::class)
object XAxisConfigSerializer : GeneratedSerializer<XAxisConfig> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 5 must match the five addElement calls. The true flag makes each
        // element optional, which is what lets deserialize accept input lacking any of them.
        val generated = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.PivotStructDetail.XAxisConfig", this, 5).apply {
            addElement("vciKey", true)
            addElement("id", true)
            addElement("colName", true)
            addElement("xIDX", true)
            addElement("subType", true)
        }
        this.descriptor = generated
    }

    /**
     * Array positions match element indices, so position 3 gets the Int serializer and the rest
     * share one String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, Int.serializer(), stringSerializer)
    }

    override fun deserialize(decoder: Decoder): XAxisConfig {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // one bit per field that was read
        var seenMask = 0
        // If index 3 never arrives, bit 8 stays clear and xIdx takes its default -1, the same
        // default serialize leaves out.
        var xIdx = 0
        var vciKey: String? = null
        var itemId: String? = null
        var colName: String? = null
        var subType: String? = null

        while (reading) {
            // decodeElementIndex yields -1 once the structure is exhausted. Fields may arrive in
            // any order, and a field seen twice keeps its later value.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    vciKey = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    itemId = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    colName = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    xIdx = composite.decodeIntElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    subType = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                else -> {
                    // An index above 4 throws before endStructure is called.
                    SerializationErrors.unknownField(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // Example: input holding only colName and xIDX=2 gives seenMask 4 or 8 = 12, producing
        // XAxisConfig("", "", colName, 2, "").
        return XAxisConfig(
            if ((seenMask and 1) != 0) vciKey!! else "",
            if ((seenMask and 2) != 0) itemId!! else "",
            if ((seenMask and 4) != 0) colName!! else "",
            if ((seenMask and 8) != 0) xIdx else -1,
            if ((seenMask and 16) != 0) subType!! else "",
        )
    }

    override fun serialize(encoder: Encoder, value: XAxisConfig) {
        val subType = value.subType
        val xIdx = value.xIDX
        val colName = value.colName
        val itemId = value.id
        val vciKey = value.vciKey
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // An empty vciKey is omitted unless shouldEncodeElementDefault forces it out, and
        // deserialize puts back the same "" when the field is absent.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || vciKey != "") {
            composite.encodeStringElement(descriptor, 0, vciKey)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || itemId != "") {
            composite.encodeStringElement(descriptor, 1, itemId)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || colName != "") {
            composite.encodeStringElement(descriptor, 2, colName)
        }

        // The skipped value is -1, not 0, so an xIDX of 0 is always written and only -1 may be
        // left out.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || xIdx != -1) {
            composite.encodeIntElement(descriptor, 3, xIdx)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 4) || subType != "") {
            composite.encodeStringElement(descriptor, 4, subType)
        }

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
