/*
 * Converts a ReportHeaderTemplate to and from a kotlinx.serialization structure of three required
 * string elements: type, graphType and graphSubType. The static block creates the singleton and
 * one shared descriptor, which both directions use. deserialize reads elements in whatever order
 * the decoder reports them, records each one in a bitmask and passes the mask with the values to
 * the ReportHeaderTemplate constructor. serialize always writes all three elements in index order.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class DashboardReportTypeSerializer implements GeneratedSerializer {

    public static final DashboardReportTypeSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // One string serializer per element, in the same index order as the descriptor.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Bit 0 marks type, bit 1 graphType and bit 2 graphSubType. For example, input with only
        // type and graphSubType yields 1|4 = 5, and graphType stays null.
        int seenMask = 0;
        boolean reading;
        Object result;
        SerialDescriptor desc = descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);

        String type = null;
        String graphSubType = null;
        String graphType = null;

        for (reading = true; reading; ) {
            int index = reader.decodeElementIndex(desc);

            switch (index) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = reader.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    graphType = reader.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    graphSubType = reader.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    break;
                default:
                    // An index outside 0–2 goes to reportUnknownIndex, and if that returns, null
                    // is returned without calling endStructure.
                    SerializationErrors.reportUnknownIndex(index);

                    result = null;

                    return result;
            }
        }

        reader.endStructure(desc);

        // The mask is passed first, before the three values in descriptor order.
        result = new ReportHeaderTemplate(seenMask, type, graphType, graphSubType);
        return result;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ReportHeaderTemplate template = (ReportHeaderTemplate) value;

        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        // Indices 0, 1 and 2 must match the addElement order in the static block.
        output.encodeStringElement(desc, 0, template.type);
        output.encodeStringElement(desc, 1, template.graphType);
        output.encodeStringElement(desc, 2, template.graphSubType);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return EmptySerializers.NONE;
    }

    static {
        DashboardReportTypeSerializer serializer = new DashboardReportTypeSerializer();
        INSTANCE = serializer;
        // Serial name "unknown" with three elements, and the false flag marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("unknown", serializer, 3);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("graphType", false);
        generatedDescriptor.addElement("graphSubType", false);

        // Attaches a ClassDiscriminator annotation with the value "dashboardReportType" to the
        // descriptor.
        generatedDescriptor.pushClassAnnotation(new ClassDiscriminator("dashboardReportType"));
        descriptor = generatedDescriptor;
    }
}
