package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializer for ErrorModal class
 */
object ErrorModalSerializer : GeneratedSerializer<ErrorModal> {
    /**
     * Both elements are optional, so either one may be absent from the input.
     */
    private val pluginDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdcommon.ErrorModal", this, 2).apply {
        addElement("errorMessage", true)
        addElement("errorCode", true)
    }

    override val descriptor: SerialDescriptor = pluginDescriptor

    override fun childSerializers(): Array<Serializer<*>> = arrayOf(StringSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): ErrorModal {
        val pluginDescriptor = descriptor
        val composite = decoder.beginStructure(pluginDescriptor)
        var loop = true
        var mask = 0
        var errorMessage: String? = null
        // These start as null and 0 when the fields are absent.
        var errorCode = 0L

        while (loop) {
            // Index -1 signals that no elements remain.
            when (val index = composite.readInt32(pluginDescriptor)) {
                -1 -> loop = false
                0 -> {
                    errorMessage = composite.readString(pluginDescriptor, 0)
                    // Mask bits record which fields were read, with bit 1 for the message and bit
                    // 2 for the code. If only the code is present, the mask is 2.
                    mask = mask or 1
                }
                1 -> {
                    errorCode = composite.readLong(pluginDescriptor, 1)
                    mask = mask or 2
                }
                else -> ErrorHandler2.throwUnknownField(index)
            }
        }

        composite.discard(pluginDescriptor)
        // The mask is passed along so the created instance can tell read fields from absent ones.
        return ErrorModal(mask, errorMessage, errorCode)
    }

    override fun serialize(encoder: Encoder, value: ErrorModal) {
        val errorCode = value.errorCode
        val errorMessage = value.errorMessage
        val pluginDescriptor = descriptor
        val composite = encoder.beginStructure(pluginDescriptor)

        // Each field is skipped when it equals its default, unless the format asks for defaults.
        if (composite.shouldEncodeElementDefault(pluginDescriptor) || errorMessage != "") {
            composite.encodeStringElement(pluginDescriptor, 0, errorMessage)
        }
        if (composite.shouldEncodeElementDefault(pluginDescriptor) || errorCode != 0L) {
            composite.encodeLongElement(pluginDescriptor, 1, errorCode)
        }

        composite.endStructure(pluginDescriptor)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = EmptySerializers.EMPTY
}
