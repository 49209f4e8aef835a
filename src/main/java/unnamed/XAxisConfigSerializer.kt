package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Field indices 0..4 follow the addField order. childSerializers, deserialize and serialize all
 * rely on that order, and index 3 is the only Int.
 */
object XAxisConfigSerializer : StructSerializer<XAxisConfig> {
    override val descriptor: SerialDescriptor
    init {
        val generated = GeneratedTypeDescriptor("com.zoho.zdcore.zdtable.modal.PivotStructDetail.XAxisConfig", this, 5).apply {
            addField("vciKey", true)
            addField("id", true)
            addField("colName", true)
            addField("xIDX", true)
            addField("subType", true)
        }
        this.descriptor = generated
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        val stringSerializer = StringValueSerializer
        return arrayOf<ValueSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, IntValueSerializer, stringSerializer)
    }

    override fun deserialize(decoder: ValueDecoder): XAxisConfig? {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // one bit per field that was read
        var seenMask = 0
        // If index 3 never arrives, 0 is passed with bit 8 clear. serialize, by contrast, treats
        // -1 as the default for xIdx.
        var xIdx = 0
        var vciKey: String? = null
        var itemId: String? = null
        var colName: String? = null
        var subType: String? = null

        while (reading) {
            // -1 ends the loop. Fields may arrive in any order, and a repeated index overwrites
            // the earlier value and sets the same bit again.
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
                    // An index above 4 returns null before endStructure is called.
                    SerializationErrors.unknownField(index)
                    return null
                }
            }
        }

        composite.endStructure(descriptor)
        // Example: reading only vciKey and xIDX gives seenMask 1 or 8 = 9.
        return XAxisConfig(seenMask, vciKey, itemId, colName, xIdx, subType)
    }

    override fun serialize(encoder: ValueEncoder, value: XAxisConfig) {
        val subType = value.subType
        val xIdx = value.xIdx
        val colName = value.colName
        val itemId = value.itemId
        val vciKey = value.vciKey
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each field is written only when the encoder asks for defaults or the value differs from
        // its default: an empty string for the text fields, -1 for xIdx.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || vciKey != "") {
            composite.encodeStringElement(descriptor, 0, vciKey)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || itemId != "") {
            composite.encodeStringElement(descriptor, 1, itemId)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || colName != "") {
            composite.encodeStringElement(descriptor, 2, colName)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || xIdx != -1) {
            // The argument order differs here: index, then value, then descriptor.
            composite.encodeIntElement(3, xIdx, descriptor)
        }

        if (composite.shouldEncodeElementDefault(descriptor, 4) || subType != "") {
            composite.encodeStringElement(descriptor, 4, subType)
        }

        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerArrays.EMPTY
    }
}
