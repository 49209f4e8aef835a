/*
 * Encodes and decodes ZDNotificationCollaboratorInfo as a five-element structure whose indices 0
 * to 4 are fromZuId, emailId, fromDisplayName, hasContactImage and zaId. These indices match both
 * childSerializers and the descriptor built in init. serialize writes an element only when the
 * format asks for defaults or the value differs from its default. deserialize reads elements in
 * any order until index -1, records in a bitmask which elements arrived, and passes that mask to
 * the constructor along with the values.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

public object ZDNotificationCollaboratorInfoSerializer : ClassSerializer<ZDNotificationCollaboratorInfo> {
    public override val descriptor: SerialDescriptor

    /**
     * Order must follow the element indices; only fromZuId may be null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongCodec.nullable,
        StringCodec,
        StringCodec,
        BooleanCodec,
        StringCodec,
    )

    public override fun serialize(encoder: Encoder, value: ZDNotificationCollaboratorInfo) {
        val output = encoder.beginStructure(descriptor)
        // A value is skipped when it equals its default: null fromZuId, empty emailId or
        // fromDisplayName, false hasContactImage, or a zaId of "-1".
        if (output.encodesDefaults(descriptor) || value.fromZuId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongCodec, value.fromZuId)
        }
        if (output.encodesDefaults(descriptor) || value.emailId != "") {
            output.encodeStringElement(descriptor, 1, value.emailId)
        }
        if (output.encodesDefaults(descriptor) || value.fromDisplayName != "") {
            output.encodeStringElement(descriptor, 2, value.fromDisplayName)
        }
        if (output.encodesDefaults(descriptor) || value.hasContactImage) {
            output.encodeBooleanElement(descriptor, 3, value.hasContactImage)
        }
        if (output.encodesDefaults(descriptor) || value.zaId != "-1") {
            output.encodeStringElement(descriptor, 4, value.zaId)
        }
        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): ZDNotificationCollaboratorInfo {
        val input = decoder.beginStructure(descriptor)
        // Each bit marks one element as read, from 0x01 for fromZuId up to 0x10 for zaId. Example:
        // input holding only emailId and zaId leaves 0x02 | 0x10 = 0x12.
        var bitMask = 0
        var bitField0: Long? = null
        var bitField1: String? = null
        var displayName: String? = null
        var hasContactImage = false
        var zaId: String? = null
        var doRead = true
        while (doRead) {
            // Any index other than -1 to 4 goes to SerializationErrors.unknownField.
            when (val index = input.readInt32(descriptor)) {
                -1 -> doRead = false
                0 -> {
                    bitField0 = input.readGroup(descriptor, 0, LongCodec, bitField0) as Long?
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    bitField1 = input.readString(descriptor, 1)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    displayName = input.readString(descriptor, 2)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    hasContactImage = input.readBool(descriptor, 3)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    zaId = input.readString(descriptor, 4)
                    bitMask = bitMask or 0x10
                }
                else -> SerializationErrors.unknownField(index)
            }
        }
        input.discard(descriptor)
        // Fields never read arrive as null, or as false for hasContactImage, beside the mask.
        return ZDNotificationCollaboratorInfo(bitMask, bitField0, bitField1, displayName, hasContactImage, zaId)
    }

    /**
     * Empty because this serializer takes no type-parameter serializers.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY

    init {
        // The true flag marks each element as optional, which matches serialize omitting default
        // values.
        descriptor = GeneratedDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationCollaboratorInfo", this, 5).apply {
            addElement("fromZuId", true)
            addElement("emailId", true)
            addElement("fromDisplayName", true)
            addElement("hasContactImage", true)
            addElement("zaId", true)
        }
    }
}
