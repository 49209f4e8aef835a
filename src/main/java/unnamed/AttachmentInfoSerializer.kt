/*
 * Converts ConfigPayload objects to and from a structured format as three string elements:
 * attachment file name, attachment storage id and file size. Decoding reads the elements in
 * whatever order the decoder gives them and records each index it sees as a bit in a mask. It then
 * passes that mask and the three values, or null for any element not read, to the ConfigPayload
 * constructor. Encoding writes an element only when its value differs from "" or the encoder asks
 * for default values.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

public object AttachmentInfoSerializer : GeneratedSerializer<ConfigPayload> {
    /**
     * All three elements are marked optional, so input may leave out any of them, and nothing here
     * checks for a missing one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ConfigPayload", this, 3).apply {
        addElement("attachmentFileName", true)
        addElement("attachmentDFSId", true)
        addElement("attachmentFileSize", true)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // The order must match the descriptor indices 0, 1 and 2.
        return arrayOf<Serializer<*>>(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): ConfigPayload {
        val z: CompositeDecoder = decoder.beginStructure(descriptor)
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var z2 = true
        var i = 0
        // The loop ends when decodeElementIndex returns -1. For example, input that holds only
        // attachmentFileName and attachmentFileSize sets bits 1 and 4, so i ends as 5 and str2
        // stays null.
        while (z2) {
            val readInt32 = z.decodeElementIndex(descriptor)
            when (readInt32) {
                -1 -> z2 = false
                0 -> {
                    str = z.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    str2 = z.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    str3 = z.decodeStringElement(descriptor, 2)
                    i = i or 4
                }
                else -> SerializationErrors.unknownIndex(readInt32)
            }
        }
        z.endStructure(descriptor)
        // Any element that was not read reaches the constructor as null, and its bit in i is
        // clear.
        return ConfigPayload(i, str, str2, str3)
    }

    override fun serialize(encoder: Encoder, obj: ConfigPayload) {
        var fileSize = obj.attachmentFileSize
        var fileDfsId = obj.attachmentDFSId
        var fileName = obj.attachmentFileName
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Example: with fileName "a.pdf", fileDfsId "" and fileSize "12", and an encoder that does
        // not encode defaults, only elements 0 and 2 are written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || fileName != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, fileName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || fileDfsId != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, fileDfsId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || fileSize != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, fileSize)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return EmptySerializers.EMPTY
    }
}
