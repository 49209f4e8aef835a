/*
 * Converts OrgConfig to and from a structured format: a required orgId string, a
 * restrictedOperations string list and four boolean flags. Decoding collects the elements in any
 * order and marks each index it sees in a bit mask. Input whose mask lacks orgId is rejected, and
 * absent optional elements take an empty list or false. Encoding always writes orgId, and writes
 * each other element only when it differs from that fallback or the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

public object OrgConfigSerializer : GeneratedSerializer<OrgConfig> {
    /**
     * Element 0 (orgId) is the only element not marked optional. The indices 0 to 5 used in
     * childSerializers, deserialize and serialize all follow this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.config.OrgConfig", this, 6).apply {
        addElement("orgId", false)
        addElement("restrictedOperations", true)
        addElement("exportDisabled", true)
        addElement("screenshotDisabled", true)
        addElement("pivotWebViewEnabled", true)
        addElement("tableWebViewEnabled", true)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // A list-of-strings serializer handles the restrictedOperations list. The
        // other elements use fixed serializers.
        val restrictedOperations = ListSerializer(String.serializer())
        return arrayOf<Serializer<*>>(
            StringSerializer,
            restrictedOperations,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): OrgConfig {
        val z: CompositeDecoder = decoder.beginStructure(descriptor)
        val restrictedOperations = ListSerializer(String.serializer())
        var value: String? = null
        var value2: List<String>? = null
        var value3 = false
        var value4 = false
        var value5 = false
        var value6 = false
        var z2 = true
        var i = 0
        // The mask bits are 1, 2, 4, 8, 16 and 32 for indices 0 to 5. Example: input that holds
        // orgId and screenshotDisabled gives i = 1 or 8 = 9, which passes the orgId check, and the
        // other flags stay false.
        while (z2) {
            val readInt32 = z.decodeElementIndex(descriptor)
            when (readInt32) {
                -1 -> z2 = false
                0 -> {
                    value = z.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    // The current value2 is passed as the previous value, so if the key repeats,
                    // the list serializer receives what was already decoded.
                    value2 = z.decodeSerializableElement(descriptor, 1, restrictedOperations, value2) as List<String>?
                    i = i or 2
                }
                2 -> {
                    value3 = z.decodeBooleanElement(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    value4 = z.decodeBooleanElement(descriptor, 3)
                    i = i or 8
                }
                4 -> {
                    value5 = z.decodeBooleanElement(descriptor, 4)
                    i = i or 16
                }
                5 -> {
                    value6 = z.decodeBooleanElement(descriptor, 5)
                    i = i or 32
                }
                else -> SerializationErrors.unknownIndex(readInt32)
            }
        }
        z.endStructure(descriptor)
        // orgId (bit 0) is required: input without it fails as the generated serializer does.
        if ((i and 1) != 1) SerializationErrors.throwMissingFieldException(i, 1, descriptor)
        // A missing restrictedOperations list becomes an empty list, which is also the value
        // serialize skips by default.
        return OrgConfig(
            orgId = value ?: "",
            restrictedOperations = value2 ?: emptyList(),
            exportDisabled = value3,
            screenshotDisabled = value4,
            pivotWebViewEnabled = value5,
            tableWebViewEnabled = value6,
        )
    }

    override fun serialize(encoder: Encoder, obj: OrgConfig) {
        val out: CompositeEncoder = encoder.beginStructure(descriptor)
        val restrictedOperations = ListSerializer(String.serializer())
        var str = obj.orgId
        var value = obj.restrictedOperations
        var z = obj.exportDisabled
        var z2 = obj.screenshotDisabled
        var z3 = obj.pivotWebViewEnabled
        var z4 = obj.tableWebViewEnabled
        // orgId is required, so it is written without any condition.
        out.encodeStringElement(descriptor, 0, str)
        // Example: an empty list is skipped unless the encoder asks for defaults, while a list
        // such as ["export"] is written. The boolean flags below follow the same rule, with false
        // as the value that is skipped.
        if (out.shouldEncodeElementDefault(descriptor, 1) || value != emptyList<String>()) {
            out.encodeSerializableElement(descriptor, 1, restrictedOperations, value)
        }
        if (out.shouldEncodeElementDefault(descriptor, 2) || z) {
            out.encodeBooleanElement(descriptor, 2, z)
        }
        if (out.shouldEncodeElementDefault(descriptor, 3) || z2) {
            out.encodeBooleanElement(descriptor, 3, z2)
        }
        if (out.shouldEncodeElementDefault(descriptor, 4) || z3) {
            out.encodeBooleanElement(descriptor, 4, z3)
        }
        if (out.shouldEncodeElementDefault(descriptor, 5) || z4) {
            out.encodeBooleanElement(descriptor, 5, z4)
        }
        out.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return EmptySerializers.EMPTY
    }
}
