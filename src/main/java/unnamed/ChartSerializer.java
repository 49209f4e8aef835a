/*
 * kotlinx serializer for ChartRequest under the serial name "chart", with one required element
 * "input" handled by ChartInputSerializer. The descriptor is built once in the static block and
 * shared by every call. deserialize reads element indices until the decoder reports the end, and
 * it records in a bit mask whether input was seen. serialize always writes the single element.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ChartSerializer implements GeneratedSerializer {
    public static final ChartSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChartSerializer chartSerializer = new ChartSerializer();
        INSTANCE = chartSerializer;
        // The element count of 1 must match the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("chart", chartSerializer, 1);
        // The false flag marks input as not optional.
        pluginGeneratedSerialDescriptor.addElement("input", false);
        pluginGeneratedSerialDescriptor.d(new ClassDiscriminator("preparedReportType"));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{ChartInputSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        ZDPreparedChartInput preparedChartInput = null;
        // Bit 0 is set once input has been decoded. ChartRequest receives the mask together with
        // the value.
        int seenMask = 0;
        while (decoding) {
            // An index of -1 is the decoder's end-of-structure signal and stops the loop.
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else {
                // Any index other than 0 is reported through throwUnknownIndex instead of being
                // skipped.
                if (index != 0) {
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
                }
                // The previous value is passed back in, so if input appears twice, the second
                // decode receives the first result. If input never appears, the value stays null
                // and the mask stays 0.
                preparedChartInput = (ZDPreparedChartInput) beginStructure.decodeSerializableElement(descriptor2, 0, ChartInputSerializer.INSTANCE, preparedChartInput);
                seenMask = 1;
            }
        }
        // endStructure must run after the loop so the decoder can finish the structure.
        beginStructure.endStructure(descriptor2);
        return new ChartRequest(seenMask, preparedChartInput);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChartRequest chartRequest = (ChartRequest) obj;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        beginStructure.encodeSerializableElement(descriptor2, 0, ChartInputSerializer.INSTANCE, chartRequest.input);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // ChartRequest has no type parameters, so no serializers are supplied for them.
        return EmptySerializers.EMPTY;
    }
}
