/*
 * Serializer for ZDThemeProp, whose five properties are all nullable strings. deserialize reads
 * elements in whatever order the decoder yields them and records in a bit mask which ones
 * appeared. It then passes that mask to the ZDThemeProp constructor with the values it read.
 * serialize writes each property only when it differs from its default or when the encoder asks
 * for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZDThemePropSerializer : GeneratedSerializer<Any?> {

    /**
     * Element indexes 0 to 4 follow the order added here and must match the index cases in
     * deserialize and serialize. The true flag marks each element as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDCommonTable.ZDThemeProp", ZDThemePropSerializer, 5).apply {
        addElement("zr_theme_name", true)
        addElement("zr_theme_color", true)
        addElement("zr_theme_row_spacing", true)
        addElement("zr_theme_font_family", true)
        addElement("zr_theme_font_size", true)
    }

    override fun typeParametersSerializers() = EmptySerializers.EMPTY

    /**
     * One nullable string serializer per element, in descriptor order.
     */
    override fun childSerializers() = arrayOf(BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer))

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read, so reading only name and fontSize gives 1 or 16 =
        // 17.
        var mask = 0
        var name: String? = null
        var color: String? = null
        var rowSpacing: String? = null
        var fontFamily: String? = null
        var fontSize: String? = null
        var reading = true

        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> {
                        // The value read so far is passed as previousValue, so a repeated key is
                        // decoded with the earlier value available.
                        name = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name) as String?
                        mask = mask or 1
                    }
                    1 -> {
                        color = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, color) as String?
                        mask = mask or 2
                    }
                    2 -> {
                        rowSpacing = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, rowSpacing) as String?
                        mask = mask or 4
                    }
                    3 -> {
                        fontFamily = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, fontFamily) as String?
                        mask = mask or 8
                    }
                    4 -> {
                        fontSize = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, fontSize) as String?
                        mask = mask or 16
                    }
                    else -> {
                        // An index outside 0 to 4 goes to SerializationErrors.unknownField. If
                        // that call returns, the result is null and endStructure is skipped.
                        SerializationErrors.unknownField(index)
                        return null
                    }
                }
            } else
                reading = false
        }
        composite.endStructure(descriptor)
        return ZDThemeProp(mask, name, color, rowSpacing, fontFamily, fontSize)
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // A value of any other type fails this cast with ClassCastException.
        value as ZDThemeProp
        val fontSize = value.fontSize
        val fontFamily = value.fontFamily
        val rowSpacing = value.rowSpacing
        val color = value.color
        val name = value.name
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Elements 0 to 3 default to null, so unless the encoder encodes defaults they are written
        // only when non-null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || name != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || color != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, color)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || rowSpacing != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, rowSpacing)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || fontFamily != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, fontFamily)
        }
        // The font size is skipped while it holds its default "14".
        if (output.shouldEncodeElementDefault(descriptor, 4) || fontSize != "14") {
            // A null fontSize differs from "14", so it is written as an explicit null.
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, fontSize)
        }
        output.endStructure(descriptor)
    }

}
