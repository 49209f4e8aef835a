/*
 * Reads and writes ChartSelectedEl through kotlinx.serialization as a six-element structure of two
 * strings, a boolean and three nullable strings. The descriptor built in init fixes element names
 * and indices, and childSerializers lists each index's serializer in the same order. deserialize
 * and serialize both address elements by those indices, so the three must stay aligned. Reading
 * records which elements appeared in a bit mask that goes to the constructor. Writing skips values
 * equal to their defaults unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer


object ChartSelectedElSerializer : GeneratedSerializer<ChartSelectedEl> {

    override val descriptor: SerialDescriptor

    /**
     * ChartSelectedEl takes no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<Serializer<*>> {
        val serializerArr = EmptySerializers.emptyArray
        return serializerArr
    }

    init {
        // All six elements are added as optional (second argument true), so input that lacks any
        // of them still decodes; the count 6 must match the number of addElement calls.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ChartSelectedEl", this, 6)
        serialDescriptor.addElement("selectedGraph", true)
        serialDescriptor.addElement("allowedGraphs", true)
        serialDescriptor.addElement("isMultiY", true)
        serialDescriptor.addElement("userGrpSel", true)
        serialDescriptor.addElement("userSubGrpSel", true)
        serialDescriptor.addElement("subGraphType", true)
        descriptor = serialDescriptor
    }

    /**
     * The order here mirrors the descriptor indices; indices 3 to 5 are wrapped as nullable so an
     * explicit null is accepted for them.
     */
    override fun childSerializers(): Array<Serializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            BooleanSerializer,
            BuiltinSerializers.nullable(stringSerializer),
            BuiltinSerializers.nullable(stringSerializer),
            BuiltinSerializers.nullable(stringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): ChartSelectedEl {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // The locals start at null or false, and any element never read keeps that value with its
        // mask bit left clear.
        var reading = true
        var mask = 0
        var isMultiY = false
        var selectedGraph: String? = null
        var allowedGraphs: String? = null
        var userGrpSel: String? = null
        var userSubGrpSel: String? = null
        var subGraphType: String? = null
        while (reading) {
            // A format may return elements in any order; -1 marks the end of the structure.
            val index = input.decodeElementIndex(descriptor)
            // Any index outside 0..5 goes to SerializationErrors.throwUnknownField.
            when (index) {
                -1 -> reading = false
                0 -> {
                    selectedGraph = input.decodeStringElement(descriptor, 0)
                    // Each index sets bit 1 shl index, so input holding only selectedGraph and
                    // isMultiY ends with mask 1 or 4 = 5.
                    mask = mask or 1
                }
                1 -> {
                    allowedGraphs = input.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    isMultiY = input.decodeBooleanElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    userGrpSel = input.readNullable(descriptor, 3, StringSerializer, userGrpSel) as String?
                    mask = mask or 8
                }
                4 -> {
                    userSubGrpSel = input.readNullable(descriptor, 4, StringSerializer, userSubGrpSel) as String?
                    mask = mask or 16
                }
                5 -> {
                    subGraphType = input.readNullable(descriptor, 5, StringSerializer, subGraphType) as String?
                    mask = mask or 32
                }
                else -> SerializationErrors.throwUnknownField(index)
            }
        }
        input.endStructure(descriptor)
        // The constructor takes the mask first and isMultiY last, an order unlike the element
        // indices.
        return ChartSelectedEl(mask, selectedGraph, allowedGraphs, userGrpSel, userSubGrpSel, subGraphType, isMultiY)
    }

    override fun serialize(encoder: Encoder, value: ChartSelectedEl) {
        val subGraphType = value.subGraphType
        val userSubGrpSel = value.userSubGrpSel
        val userGrpSel = value.userGrpSel
        val isMultiY = value.isMultiY
        val allowedGraphs = value.allowedGraphs
        val selectedGraph = value.selectedGraph
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each element is written only when the encoder wants defaults or the value differs from
        // its default: an empty string for indices 0 and 1, false for 2 and null for 3 to 5. When
        // defaults are not wanted, a value holding empty strings, false and nulls encodes as an
        // empty structure.
        if (output.shouldEncodeDefaults(descriptor) || selectedGraph != "") {
            output.writeString(descriptor, 0, selectedGraph)
        }
        if (output.shouldEncodeDefaults(descriptor) || allowedGraphs != "") {
            output.writeString(descriptor, 1, allowedGraphs)
        }
        if (output.shouldEncodeDefaults(descriptor) || isMultiY) {
            output.writeBool(descriptor, 2, isMultiY)
        }
        if (output.shouldEncodeDefaults(descriptor) || userGrpSel != null) {
            val serializer = StringSerializer
            output.writeNullable(descriptor, 3, serializer, userGrpSel)
        }
        if (output.shouldEncodeDefaults(descriptor) || userSubGrpSel != null) {
            val serializer2 = StringSerializer
            output.writeNullable(descriptor, 4, serializer2, userSubGrpSel)
        }
        if (output.shouldEncodeDefaults(descriptor) || subGraphType != null) {
            val serializer3 = StringSerializer
            output.writeNullable(descriptor, 5, serializer3, subGraphType)
        }
        output.endStructure(descriptor)
    }
}
