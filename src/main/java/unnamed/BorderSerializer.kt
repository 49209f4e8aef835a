/*
 * Converts Border values to and from a structured format with kotlinx.serialization's composite
 * encoder and decoder, using the four-element descriptor (size, color, show, style) built in the
 * init block. Encoding and decoding both address elements by their index in that descriptor.
 * Decoding reads elements in whatever order the decoder gives, marks each one read in a bit mask
 * and fills the rest with defaults. Encoding leaves out any element equal to the same defaults
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BorderSerializer : GeneratedSerializer<Border> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: 0 size as Double, 1 color as String, 2 show
        // as nullable Boolean, 3 style as String.
        return arrayOf(Double.serializer(), String.serializer(), Boolean.serializer().nullable, String.serializer())
    }
    override fun deserialize(decoder: Decoder): Border {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // show stays null when absent; color and style start as null and fall back through the
        // elvis operators in the return.
        var show: Boolean? = null
        var size = 0.0
        var color: String? = null
        var style: String? = null
        var decoding = true
        // One bit per element that was read
        var mask = 0
        while (decoding) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    size = compositeDecoder.decodeDoubleElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    color = compositeDecoder.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The current show value is passed as the previous value for the decoder to
                    // use.
                    show = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), show)
                    mask = mask or 4
                }
                3 -> {
                    style = compositeDecoder.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // size needs the mask because its 0.0 start value is a valid size. For example, input
        // holding only color "red" gives mask 2 and so Border(1.0, "red", null, "default").
        return Border(if (mask and 1 != 0) size else 1.0, color ?: "", show, style ?: "default")
    }

    override fun serialize(encoder: Encoder, value: Border) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // For example, with default encoding off, size 1.0 is omitted and 2.5 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.size != 1.0) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.size)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.color != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.color)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.show != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.show)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.style != "default") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.style)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    init {
        // Element order here fixes indices 0 to 3; each is marked optional, so a missing key does
        // not fail decoding.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.Border", this, 4)
        pluginGeneratedSerialDescriptor.addElement("size", true)
        pluginGeneratedSerialDescriptor.addElement("color", true)
        pluginGeneratedSerialDescriptor.addElement("show", true)
        pluginGeneratedSerialDescriptor.addElement("style", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
