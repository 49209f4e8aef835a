/*
 * Converts ErrorModal to and from a two-element structure through kotlinx.serialization's
 * composite encoder and decoder, with errorMessage as a string at index 0 and errorCode as a long
 * at index 1. deserialize loops over the indices the decoder reports and records each field it
 * sees in a bit mask. serialize writes a field only when it differs from its default or the format
 * asks for defaults to be encoded.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for ErrorModal class
 */
object ErrorModalSerializer : GeneratedSerializer<ErrorModal> {
    /**
     * Both elements are registered as optional, so input may omit either one; the order of the
     * addElement calls fixes the indices 0 and 1 that the decode and encode steps use.
     */
    private val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdcommon.ErrorModal", this, 2).apply {
        addElement("errorMessage", true)
        addElement("errorCode", true)
    }

    override val descriptor: SerialDescriptor = pluginDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Long.serializer())

    override fun deserialize(decoder: Decoder): ErrorModal {
        val pluginDescriptor = descriptor
        val composite = decoder.beginStructure(pluginDescriptor)
        var loop = true
        var mask = 0
        var errorMessage: String? = null
        var errorCode = 0L

        // Index -1 is the decoder's end-of-structure signal; input with both fields leaves mask at
        // 3, and input with only errorCode leaves it at 2, so errorMessage falls back to the empty
        // string.
        while (loop) {
            when (val index = composite.decodeElementIndex(pluginDescriptor)) {
                -1 -> loop = false
                0 -> {
                    errorMessage = composite.decodeStringElement(pluginDescriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    errorCode = composite.decodeLongElement(pluginDescriptor, 1)
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(pluginDescriptor)
        // A field left out of the input (its mask bit unset) takes ErrorModal's default.
        return ErrorModal(if (mask and 1 != 0) errorMessage!! else "", errorCode)
    }

    override fun serialize(encoder: Encoder, value: ErrorModal) {
        val errorCode = value.errorCode
        val errorMessage = value.errorMessage
        val pluginDescriptor = descriptor
        val composite = encoder.beginStructure(pluginDescriptor)

        // With default encoding off, an ErrorModal("", 5) is written with only errorCode, and
        // decoding that restores the empty message.
        if (composite.shouldEncodeElementDefault(pluginDescriptor, 0) || errorMessage != "") {
            composite.encodeStringElement(pluginDescriptor, 0, errorMessage)
        }
        if (composite.shouldEncodeElementDefault(pluginDescriptor, 1) || errorCode != 0L) {
            composite.encodeLongElement(pluginDescriptor, 1, errorCode)
        }

        composite.endStructure(pluginDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
