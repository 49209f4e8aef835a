/*
 * Converts TextAxisConfig to and from kotlinx.serialization's structured form using a four-element
 * descriptor. Deserialization reads elements in whatever order the decoder reports them, and the
 * last value read for each one wins. Any element not read is filled with its default: false for
 * rowSummary and the empty string for the other three. Serialization writes an element only when
 * it differs from that default or when the format asks for defaults. The descriptor,
 * childSerializers and both methods must keep the same index order.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TextAxisConfigSerializer : GeneratedSerializer<TextAxisConfig> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.PivotStructDetail.TextAxisConfig", this, 4).apply {
            // The order of these calls fixes indices 0 to 3, which the decode and encode branches
            // below use. The true flag marks each element optional, so a missing key does not fail
            // decoding.
            addElement("rowSummary", true)
            addElement("id", true)
            addElement("alignment", true)
            addElement("dispName", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions match the descriptor indices: Boolean for rowSummary at 0, then strings
        // for id, alignment and dispName.
        val stringSerializer = String.serializer()
        return arrayOf(
            Boolean.serializer(),
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TextAxisConfig {
        val input = decoder.beginStructure(descriptor)
        var readMore = true
        // Bit mask of the elements present in the input
        var seen = 0
        var rowSummary = false
        var id: String? = null
        var alignment: String? = null
        var dispName: String? = null
        while (readMore) {
            // A repeated key overwrites the earlier value. Any index outside 0..3 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readMore = false
                0 -> {
                    rowSummary = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    id = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    alignment = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    dispName = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An element not read keeps its default ("" for the strings).
        return TextAxisConfig(rowSummary, id ?: "", alignment ?: "", dispName ?: "")
    }

    override fun serialize(encoder: Encoder, value: TextAxisConfig) {
        val output = encoder.beginStructure(descriptor)
        // Example: if rowSummary is false and the format skips defaults, nothing is written for
        // index 0, and decoding restores false.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.rowSummary) {
            output.encodeBooleanElement(descriptor, 0, value.rowSummary)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.id != "") {
            output.encodeStringElement(descriptor, 1, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.alignment != "") {
            output.encodeStringElement(descriptor, 2, value.alignment)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.dispName != "") {
            output.encodeStringElement(descriptor, 3, value.dispName)
        }
        output.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
