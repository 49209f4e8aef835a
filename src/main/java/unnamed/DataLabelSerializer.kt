/*
 * Converts DataLabel to and from kotlinx.serialization's structured form with four elements: a
 * nullable show flag and three strings. Decoding reads elements in whatever order the decoder
 * reports them and records each one seen in a bit mask. Any string left unseen falls back to a
 * fixed default. Encoding writes an element only when it differs from that same default or when
 * the format asks for defaults. The descriptor built in init must list the elements in the same
 * order as childSerializers and the index branches in deserialize.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DataLabelSerializer : GeneratedSerializer<DataLabel> {
    override val descriptor: SerialDescriptor

    init {
        // The element count 4 must match the indices 0 to 3 used below, and every element is added
        // as optional, so it may be absent from the input.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.DataLabel", this, 4)
        generatedDescriptor.addElement("show", true)
        generatedDescriptor.addElement("fontWeight", true)
        generatedDescriptor.addElement("fontFamily", true)
        generatedDescriptor.addElement("fontColor", true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val showSerializer = Boolean.serializer().nullable
        return arrayOf(showSerializer, String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): DataLabel {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        var mask = 0
        var show: Boolean? = null
        var fontWeight: String? = null
        var fontFamily: String? = null
        var fontColor: String? = null
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure, and any index past 3
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The previous show value is passed in, so a repeated show element decodes on
                    // top of the earlier one.
                    show = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), show)
                    mask = mask or 1
                }
                1 -> {
                    fontWeight = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    fontFamily = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    fontColor = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An element left out of the input (its mask bit unset) takes DataLabel's default.
        return DataLabel(
            show,
            if (mask and 2 != 0) fontWeight!! else "Regular",
            if (mask and 4 != 0) fontFamily!! else "default",
            if (mask and 8 != 0) fontColor!! else "",
        )
    }

    override fun serialize(encoder: Encoder, value: DataLabel) {
        val fontFamili=value.fontFamily
        val fontWeight=value.fontWeight
        val fontColor=value.fontColor
        val show=value.show
        val composite = encoder.beginStructure(descriptor)
        // A null show is skipped unless defaults are forced, so it round-trips as absent and
        // decodes back to null; likewise fontWeight "Regular" is not written and comes back as
        // "Regular" through the unset mask bit.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || show!=null) composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), show)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || fontWeight!="Regular") composite.encodeStringElement(descriptor, 1, fontWeight)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || fontFamili!="default") composite.encodeStringElement(descriptor, 2, fontFamili)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || fontColor!="") composite.encodeStringElement(descriptor, 3, fontColor)
        composite.endStructure(descriptor)
    }
}
