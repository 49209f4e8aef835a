/*
 * Converts CollaboratorInfo to and from kotlinx.serialization formats using five optional elements
 * at fixed indices 0 to 4. When decoding, the code takes elements in whatever order the decoder
 * reports them, then fills any missing ones with a default. Missing elements become null for
 * fromZuId, "" for emailId and fromDisplayName, false for hasContactImage and "-1" for zaId. When
 * encoding, each field still at that default is left out unless the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CollaboratorInfoSerializer : GeneratedSerializer<CollaboratorInfo> {
    /**
     * Each element is marked optional (true), so input that lacks any of them still decodes. The
     * order of the addElement calls sets the indices that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.zdcore.comment.datamodals.CollaboratorInfo",
            this,
            5 // number of fields
        ).apply {
            addElement("fromZuId", true)
            addElement("emailId", true)
            addElement("fromDisplayName", true)
            addElement("hasContactImage", true)
            addElement("zaId", true)
        }

    /**
     * These serializers are listed in element-index order. Only fromZuId is nullable, which
     * matches the nullable decode and encode calls for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable, // fromZuId
        String.serializer(), // emailId
        String.serializer(), // fromDisplayName
        Boolean.serializer(), // hasContactImage
        String.serializer() // zaId
    )

    override fun deserialize(decoder: Decoder): CollaboratorInfo {
        val dec = decoder.beginStructure(descriptor)
        var fromZuId: Long? = null
        var emailId: String? = null
        var fromDisplayName: String? = null
        var hasContactImage = false
        var zaId: String? = null

        var decoding = true
        while (decoding) {
            // Any index other than DECODE_DONE or 0 to 4 throws UnknownFieldException, which stops
            // decoding of the whole object.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> fromZuId = dec.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), fromZuId)
                1 -> emailId = dec.decodeStringElement(descriptor, 1)
                2 -> fromDisplayName = dec.decodeStringElement(descriptor, 2)
                3 -> hasContactImage = dec.decodeBooleanElement(descriptor, 3)
                4 -> zaId = dec.decodeStringElement(descriptor, 4)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, closing the structure opened by
        // beginStructure.
        dec.endStructure(descriptor)
        // Defaults are applied here. For example, input holding only emailId "a" yields fromZuId
        // null, fromDisplayName "", hasContactImage false and zaId "-1".
        return CollaboratorInfo(
            fromZuId = fromZuId,
            emailId = emailId ?: "",
            fromDisplayName = fromDisplayName ?: "",
            hasContactImage = hasContactImage,
            zaId = zaId ?: "-1"
        )
    }

    override fun serialize(encoder: Encoder, value: CollaboratorInfo) {
        val enc = encoder.beginStructure(descriptor)
        // Each test mirrors a default used in deserialize. For example, zaId "-1" or
        // hasContactImage false is skipped unless shouldEncodeElementDefault is true, so decoding
        // restores the same value.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.fromZuId != null) enc.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.fromZuId)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.emailId != "") enc.encodeStringElement(descriptor, 1, value.emailId)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.fromDisplayName != "") enc.encodeStringElement(descriptor, 2, value.fromDisplayName)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.hasContactImage) enc.encodeBooleanElement(descriptor, 3, value.hasContactImage)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.zaId != "-1") enc.encodeStringElement(descriptor, 4, value.zaId)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
