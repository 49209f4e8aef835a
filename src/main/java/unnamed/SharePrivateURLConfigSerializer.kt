/*
 * Reads and writes SharePrivateURLConfig as a structure of four optional elements, indexed 0 to 3:
 * isPrivate, isExpired, password and expiryDate. deserialize takes elements in whatever order the
 * decoder reports them until it gets -1. It then builds the config and puts "-1" in any string
 * that was not read. serialize writes an element only when it differs from its default (false or
 * "-1") or when the format asks for defaults. The element order must stay the same in the
 * descriptor, in childSerializers and in both methods.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer


internal object SharePrivateURLConfigSerializer : GeneratedSerializer<Any?>
{
    
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.share.datamodals.SharePrivateURLConfig", this, 4).apply {
        addElement("isPrivate", true)
        addElement("isExpired", true)
        addElement("password", true)
        addElement("expiryDate", true)
    }
    
    /**
     * Serializers listed by element index, in the same order as the addElement calls above.
     */
    override fun childSerializers(): Array<Serializer<*>> = arrayOf<Serializer<*>>(BooleanSerializer, BooleanSerializer, StringSerializer, StringSerializer)
    
    override fun deserialize(decoder: Decoder): Any?
    {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var decoding = true
        // Bit n marks element n as read. For example, reading only password gives 1 shl 2 = 4. An
        // element never read keeps its default ("-1" for password and expiryDate).
        var seenMask = 0
        // Unread booleans stay false, which is the same default that serialize leaves out.
        var isPrivate = false
        var isExpired = false
        var password:   String? = null
        var expiryDate: String? = null
        while (decoding)
        {
            // An index outside -1..3 goes to throwUnknownIndex.
            val i = input.decodeElementIndex(desc)
            when (i)
            {
                -1 -> decoding = false
                0 -> { isPrivate = input.decodeBooleanElement(desc, 0); seenMask = seenMask or (1 shl 0) }
                1 -> { isExpired = input.decodeBooleanElement(desc, 1); seenMask = seenMask or (1 shl 1) }
                2 -> { password = input.decodeStringElement(desc, 2); seenMask = seenMask or (1 shl 2) }
                3 -> { expiryDate = input.decodeStringElement(desc, 3); seenMask = seenMask or (1 shl 3) }
                else -> { SerializationErrors.throwUnknownIndex(i); return null }
            }
        }
        // Must pair with beginStructure, and runs before the result is built.
        input.endStructure(desc)
        return SharePrivateURLConfig(
            password = password ?: "-1",
            expiryDate = expiryDate ?: "-1",
            isPrivate = isPrivate,
            isExpired = isExpired,
        )
    }
    
    override fun serialize(encoder: Encoder, value: Any?)
    {
        // Throws ClassCastException for null or for any other type.
        val config = value as SharePrivateURLConfig
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // For example, with defaults off, a config with isPrivate = true and every other field at
        // its default writes only element 0.
        if (output.shouldEncodeElementDefault(desc, 0) || config.isPrivate) output.encodeBooleanElement(desc, 0, config.isPrivate)
        if (output.shouldEncodeElementDefault(desc, 1) || config.isExpired) output.encodeBooleanElement(desc, 1, config.isExpired)
        if (output.shouldEncodeElementDefault(desc, 2) || config.password != "-1") output.encodeStringElement(desc, 2, config.password)
        if (output.shouldEncodeElementDefault(desc, 3) || config.expiryDate != "-1") output.encodeStringElement(desc, 3, config.expiryDate)
        output.endStructure(desc)
    }
    
    override fun typeParametersSerializers(): Array<Serializer<*>> = EmptySerializers.EMPTY
}
