/*
 * Serializes ZDTooltipEntryContent as a structure with two optional elements, labels at index 0
 * and data at index 1. Both directions take the element serializers from
 * ZDTooltipEntryContent.lazyChildSerializers, so array positions must match descriptor indices.
 * Decoding reads elements in whatever order the input gives and sets a bit for each one seen. It
 * then passes the mask and both values to the constructor. Encoding writes an element only when
 * the format asks for defaults or the value is not an empty list.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZTooltipEntryContentSerializer : GeneratedSerializer<ZDTooltipEntryContent> {
    /**
     * Element names and their order define indices 0 and 1 used below; the true argument marks
     * each element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDTooltipEntryContent", this, 2).apply {
        addElement("labels", true)
        addElement("data", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ZDTooltipEntryContent.lazyChildSerializers
        // The order must follow the descriptor: labels serializer first, data serializer second.
        return arrayOf(serializers[0].value, serializers[1].value)
    }

    override fun deserialize(decoder: Decoder): ZDTooltipEntryContent {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ZDTooltipEntryContent.lazyChildSerializers
        var reading = true
        // Bit 1 records labels and bit 2 records data. Input with only "data" yields mask 2 and
        // labels null.
        var mask = 0
        var labels: List<ZDTooltipLabelContent>? = null
        var data: List<ZDTooltipEntryItemContent>? = null
        while(reading) {
            // -1 is the decoder's done marker and ends the loop; any index other than 0 or 1
            // throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // Passing the earlier labels value lets the decoder merge with it if the
                    // element appears more than once.
                    labels = composite.decodeSerializableElement(descriptor, 0, serializers[0].value, labels) as List<ZDTooltipLabelContent>?
                    mask = mask or 1
                }
                1 -> {
                    data = composite.decodeSerializableElement(descriptor, 1, serializers[1].value, data) as List<ZDTooltipEntryItemContent>?
                    mask = mask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both bits set gives mask 3; a missing element leaves its bit clear and its value null.
        return ZDTooltipEntryContent(mask, labels, data)
    }

    override fun serialize(encoder: Encoder, value: ZDTooltipEntryContent) {
        val data = value.data
        val labels = value.labels
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ZDTooltipEntryContent.lazyChildSerializers
        // Example: with defaults off, an empty labels list is left out and a non-empty one is
        // written; the same rule applies to data on the next line.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || labels != emptyList<ZDTooltipLabelContent>()) composite.encodeSerializableElement(descriptor, 0, serializers[0].value, labels)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || data != emptyList<ZDTooltipEntryItemContent>()) composite.encodeSerializableElement(descriptor, 1, serializers[1].value, data)
        composite.endStructure(descriptor)
    }
    /**
     * The content type has no type parameters, so an empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.array
}
