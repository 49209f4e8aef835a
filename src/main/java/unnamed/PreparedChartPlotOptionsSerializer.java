/*
 * kotlinx serializer for ChartPlotOptions, which has two nullable Boolean fields:
 * lineMarkerEnabled at index 0 and areaMarkerEnabled at index 1. deserialize reads element indexes
 * until -1, records each field it finds in a bit mask and passes that mask to the ChartPlotOptions
 * constructor. serialize writes a null field only when the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class PreparedChartPlotOptionsSerializer
implements GeneratedSerializer {
    public static final PreparedChartPlotOptionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new PreparedChartPlotOptionsSerializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedChartPlotOptions", INSTANCE, 2);
        // The true flag marks each element as optional, so input may leave out either field.
        pluginGeneratedSerialDescriptor.addElement("lineMarkerEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("areaMarkerEnabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // The order matches the element indexes, and both serializers are nullable so that an
        // explicit null decodes.
        return new Serializer[]{BuiltinSerializers.getNullable(booleanSerializer), BuiltinSerializers.getNullable(booleanSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PreparedChartPlotOptionsSerializer.descriptor;
        FieldReader fieldReader = decoder.beginStructure(descriptor);
        int reading = 1;
        Boolean areaMarkerEnabled = null;
        // Bit 0 marks lineMarkerEnabled as read and bit 1 marks areaMarkerEnabled. For example,
        // input with only areaMarkerEnabled ends with seenMask 2, both fields give 3, and neither
        // gives 0.
        int seenMask = 0;
        Boolean lineMarkerEnabled = null;
        while (reading != 0) {
            int index = fieldReader.readInt32(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 goes to
                        // SerializationErrors.throwUnknownIndex, and no object is built.
                        SerializationErrors.throwUnknownIndex(index);
                        return null;
                    } else {
                        areaMarkerEnabled = (Boolean) fieldReader.readGroup(descriptor, 1, BooleanSerializer.INSTANCE, areaMarkerEnabled);
                        seenMask |= 2;
                    }
                } else {
                    lineMarkerEnabled = (Boolean) fieldReader.readGroup(descriptor, 0, BooleanSerializer.INSTANCE, lineMarkerEnabled);
                    seenMask |= 1;
                }
                continue;
            }
            reading = 0;
        }
        fieldReader.discard(descriptor);
        return new ChartPlotOptions(seenMask, lineMarkerEnabled, areaMarkerEnabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ChartPlotOptions self = (ChartPlotOptions) value;
        Boolean areaMarkerEnabled = self.areaMarkerEnabled;
        Boolean lineMarkerEnabled = self.lineMarkerEnabled;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // A non-null value is always written. A null one is written only when
        // shouldEncodeElementDefault is true for index 0, and likewise below for index 1.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || lineMarkerEnabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, lineMarkerEnabled);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || areaMarkerEnabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, areaMarkerEnabled);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
