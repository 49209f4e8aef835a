/*
 * Hand-written serializer for PlotOptions with three optional elements: dashStyle, strokeWidth and
 * fillOpacity. deserialize reads element indices until the decoder signals the end, and any
 * element absent from the input keeps its default. serialize writes an element only when it
 * differs from its default or when the format asks for defaults. The defaults Solid, 1.5 and 0.05
 * appear in both directions and must stay equal.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object SeriesPlotOptionSerializer : GeneratedSerializer<PlotOptions> {
    /**
     * Element order fixes the indices 0, 1 and 2 that both deserialize and serialize rely on; each
     * element is marked optional.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.SeriesPlotOption", this, 3).apply {
        addElement("dashStyle", true)
        addElement("strokeWidth", true)
        addElement("fillOpacity", true)
    }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, Double.serializer(), Double.serializer());
    public override fun deserialize(decoder: Decoder): PlotOptions {
        var index: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var p0: String = "Solid"
        var p1: Double = 1.5
        var p2: Double = 0.05
        var inputMask: Int = 0;
        var flag: Boolean = true;
        while (flag) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false
                0 -> {
                    p0 = input.decodeStringElement(descriptor, 0)
                    inputMask = (inputMask or 0x1)
                }
                1 -> {
                    p1 = input.decodeDoubleElement(descriptor, 1)
                    inputMask = (inputMask or 0x2)
                }
                2 -> {
                    p2 = input.decodeDoubleElement(descriptor, 2)
                    inputMask = (inputMask or 0x4)
                }
                else -> SerializationErrors.unknownField(index)
            }
        }
        input.endStructure(descriptor)
        // Absent elements keep their initial values, so an empty object decodes to
        // PlotOptions("Solid", 1.5, 0.05).
        return PlotOptions(dashStyle = p0, strokeWidth = p1, fillOpacity = p2)
    }

    public override fun serialize(encoder: Encoder, value: PlotOptions) {
        val localDesc: SerialDescriptor = descriptor
        // The local names run opposite to the element indices: p2Serial is element 0 and p0Serial
        // is element 2.
        val p0Serial: Double = value.fillOpacity
        val p1Serial: Double = value.strokeWidth
        val p2Serial: String = value.dashStyle
        val d: CompositeEncoder = encoder.beginStructure(localDesc)
        // Values equal to the defaults are only written when the format asks for defaults
        if (d.shouldEncodeElementDefault(localDesc, 0) || p2Serial != "Solid")
            d.encodeStringElement(localDesc, 0, p2Serial)
        // Doubles are compared with compareTo, so a strokeWidth of 1.5 is left out by default
        // while 2.0 is written.
        if (d.shouldEncodeElementDefault(localDesc, 1) || p1Serial.compareTo(1.5) != 0)
            d.encodeDoubleElement(localDesc, 1, p1Serial)
        if (d.shouldEncodeElementDefault(localDesc, 2) || p0Serial.compareTo(0.05) != 0)
            d.encodeDoubleElement(localDesc, 2, p0Serial)
        d.endStructure(localDesc)
    }
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY
}
