package unnamed

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The three list elements are all optional. Their index order here must match childSerializers,
 * the decoder's bits and the encoder.
 */
public object ConditionalFormatsSerializer : GeneratedSerializer<ConditionalFormats> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotModal.ConditionalFormats", this, 3).apply {
        addElement("formatRows", isOptional = true)
        addElement("kpiRows", isOptional = true)
        addElement("textFuncRows", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ConditionalFormats.cachedSerializers[0].value, ConditionalFormats.cachedSerializers[1].value, ConditionalFormats.cachedSerializers[2].value)
    }

    override fun deserialize(decoder: Decoder): ConditionalFormats {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var formatRows: Any? = null
        var kpiRows: Any? = null
        var textFuncRows: Any? = null
        // Bits 1, 2 and 4 mark formatRows, kpiRows and textFuncRows. For example, reading only
        // kpiRows gives mask 2.
        var mask = 0
        var decoding = 1
        // The loop ends when the index is -1. Any index other than 0..2 throws
        // UnknownFieldException.
        while (decoding != 0) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = 0
                }

                0 -> {
                    formatRows = composite.decodeSerializableElement(descriptor, 0, ConditionalFormats.cachedSerializers[0].value, formatRows)
                    mask = mask or 1
                }

                1 -> {
                    kpiRows = composite.decodeSerializableElement(descriptor, 1, ConditionalFormats.cachedSerializers[1].value, kpiRows)
                    mask = mask or 2
                }

                2 -> {
                    textFuncRows = composite.decodeSerializableElement(descriptor, 2, ConditionalFormats.cachedSerializers[2].value, textFuncRows)
                    mask = mask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // A list that was never read is passed as null with its bit clear.
        return ConditionalFormats(mask, formatRows as List<*>?, kpiRows as List<*>?, textFuncRows as List<*>?)
    }

    override fun serialize(encoder: Encoder, value: ConditionalFormats) {
        // Each list is read from value once and reused for both the check and the write.
        val textFuncRows = value.textFuncRows
        val kpiRows = value.kpiRows
        val formatRows = value.formatRows
        val descriptor: SerialDescriptor = this.descriptor
        val b2: CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty list is the default and is skipped unless the encoder asks for defaults. A
        // skipped list comes back on decode with its mask bit clear.
        if (b2.shouldEncodeElementDefault(descriptor, 0) || formatRows != emptyList<Any>()) {
            b2.encodeSerializableElement(descriptor, 0, ConditionalFormats.cachedSerializers[0].value, formatRows)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 1) || kpiRows != emptyList<Any>()) {
            b2.encodeSerializableElement(descriptor, 1, ConditionalFormats.cachedSerializers[1].value, kpiRows)
        }
        if (b2.shouldEncodeElementDefault(descriptor, 2) || textFuncRows != emptyList<Any>()) {
            b2.encodeSerializableElement(descriptor, 2, ConditionalFormats.cachedSerializers[2].value, textFuncRows)
        }
        b2.endStructure(descriptor)
    }
}
