/*
 * A kotlinx.serialization serializer for OrgConfigResponse, whose only element is the optional
 * orgConfig list. Encoding writes the element only when the format asks for defaults or when the
 * list differs from an empty list. Decoding reads element indices until the decoder reports the
 * end, records each field it saw in a bit mask, and passes the mask with the value to the
 * OrgConfigResponse constructor. Both directions take the element serializer from
 * OrgConfigResponse.childSerializers.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OrgConfigResponseSerializer : GeneratedSerializer<OrgConfigResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.api.org.OrgConfigResponse",
        this,
        1
    ).apply {
        // Passing true marks orgConfig as optional, so input without it still decodes.
        addElement("orgConfig", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        OrgConfigResponse.childSerializers[0].value as KSerializer<*>
    )

    public override fun serialize(encoder: Encoder, value: OrgConfigResponse) {
        val output = encoder.beginStructure(descriptor)
        val serializationStrategies = OrgConfigResponse.childSerializers
        // A null orgConfig is not equal to an empty list, so null is written out while an empty
        // list is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.orgConfig != emptyList<Any?>()) {
            output.encodeSerializableElement(descriptor, 0, serializationStrategies[0].value as KSerializer<List<Any?>?>, value.orgConfig)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrgConfigResponse {
        val dec = decoder.beginStructure(descriptor)
        val deserializationStrategies = OrgConfigResponse.childSerializers
        var orgConfig: List<Any?>? = null
        // Bit 0 is set only when orgConfig appears in the input; a missing field leaves the mask
        // at 0 and the value null.
        var bitMask0 = 0
        var readFlag = true
        while (readFlag) {
            // -1 means the structure has no more elements; an index other than 0 raises
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> readFlag = false
                0 -> {
                    orgConfig = dec.decodeSerializableElement(descriptor, 0, deserializationStrategies[0].value as KSerializer<List<Any?>?>, orgConfig)
                    bitMask0 = bitMask0 or 0x00000001
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return OrgConfigResponse(bitMask0, orgConfig)
    }

    /**
     * OrgConfigResponse has no type parameters, so no serializers are returned here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_SERIALIZER_ARRAY
}
