/*
 * Serializes GridStyle as a structure of four fields: show (a nullable Boolean), style,
 * strokeWidth and color. The init block builds a descriptor that marks all four as optional.
 * childSerializers lists their serializers in the same index order that deserialize and serialize
 * use. Decoding records each field it reads in a bit mask and uses defaults for the missing ones.
 * Encoding leaves out any field equal to its default, unless the format asks for defaults to be
 * encoded.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object GridSerializer : GeneratedSerializer<GridStyle> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
                Boolean.serializer().nullable,             // show
                String.serializer(),                       // style
                Double.serializer(),                       // strokeWidth
                String.serializer()                        // color
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(decoder: Decoder): GridStyle {
        val serialDescriptor: SerialDescriptor =
                this.descriptor
        val compositeDecoder: CompositeDecoder =
                decoder.beginStructure(serialDescriptor)
        var loop = true
        // index is a bit mask, not a position: 1 is show, 2 is style, 4 is strokeWidth and 8 is
        // color.
        var index = 0
        // show starts as null, and if it is absent it stays null, whatever the mask says.
        var show: Boolean? = null
        var style: String? = null
        var color: String? = null
        var strokeWidth = 0.0
        while (loop) {
            // Loops until the decoder returns DECODE_DONE, so fields may arrive in any order. An
            // index outside 0 to 3 throws UnknownFieldException.
            when (val idx = compositeDecoder.decodeElementIndex(this.descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The nullable call accepts an explicit null as well as a Boolean.
                    show = compositeDecoder.decodeNullableSerializableElement(
                            this.descriptor,
                            0,
                            Boolean.serializer(),
                            show
                    ) as Boolean?
                    index = index or 1
                }

                1 -> {
                    style = compositeDecoder.decodeStringElement(this.descriptor, 1)
                    index = index or 2
                }

                2 -> {
                    strokeWidth = compositeDecoder.decodeDoubleElement(this.descriptor, 2)
                    index = index or 4
                }

                3 -> {
                    color = compositeDecoder.decodeStringElement(this.descriptor, 3)
                    index = index or 8
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // Example: input that sets only style gives a mask of 2. The result keeps that style and
        // gets strokeWidth 1.0, an empty color and a null show.
        compositeDecoder.endStructure(this.descriptor)
        // The mask tells which fields were present, so absent ones take GridStyle's own defaults
        // instead of the placeholder values above.
        return GridStyle(
            show,
            if (index and 2 != 0) style!! else "Dashed",
            if (index and 4 != 0) strokeWidth else 1.0,
            if (index and 8 != 0) color!! else "",
        )
    }

    override fun serialize(encoder: Encoder, value: GridStyle) {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Each field is written when the format asks for defaults or when the value differs from
        // the default that deserialize fills in: null, "Dashed", 1.0 or an empty string.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 0) || value.show != null) {
            compositeEncoder.encodeNullableSerializableElement(this.descriptor, 0, Boolean.serializer(),
                    value.show
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 1) || value.style != "Dashed") {
            compositeEncoder.encodeStringElement(this.descriptor, 1, value.style)
        }
        // Example: a strokeWidth of 2.5 compares as different from 1.0 and is written, while 1.0
        // is left out.
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 2) || value.strokeWidth.compareTo(1.0) != 0) {
            compositeEncoder.encodeDoubleElement(this.descriptor, 2, value.strokeWidth)
        }
        if (compositeEncoder.shouldEncodeElementDefault(this.descriptor, 3) || value.color != "") {
            compositeEncoder.encodeStringElement(this.descriptor, 3, value.color)
        }
        compositeEncoder.endStructure(this.descriptor)
    }


    /**
     * The names and their order must match indices 0 to 3 in deserialize, serialize and
     * childSerializers. The true flag marks each element as optional, which is what lets
     * deserialize fall back to defaults.
     */
    init {
        val internalClass: PluginGeneratedSerialDescriptor =
                PluginGeneratedSerialDescriptor(
                        "com.zoho.zdcore.zdtheme.modal.Grid",
                        this,
                        4
                )
        internalClass.addElement("show", true)
        internalClass.addElement("style", true)
        internalClass.addElement("strokeWidth", true)
        internalClass.addElement("color", true)
        descriptor = internalClass
    }
}
