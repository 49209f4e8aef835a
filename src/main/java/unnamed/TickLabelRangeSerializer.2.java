/*
 * kotlinx.serialization serializer for a min/max pair of doubles, registered under a fixed serial
 * name with two optional elements. deserialize reads elements by index until it gets -1, records
 * which ones it saw in a bit mask, and hands that mask to TickLabelRange2. serialize writes each
 * value only when it is nonzero or when the format asks for defaults. Both directions share the
 * one descriptor built in the static block.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TickLabelRangeSerializer implements GeneratedSerializer {
    public static final TickLabelRangeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TickLabelRangeSerializer tickLabelRangeSerializer = new TickLabelRangeSerializer();
        INSTANCE = tickLabelRangeSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.TickLabelRange", (GeneratedSerializer) tickLabelRangeSerializer, 2);
        // The true flag marks the element optional, so input may omit it and the value stays 0.0
        // on decoding.
        serialDescriptor.addElement("min", true);
        serialDescriptor.addElement("max", true);
        descriptor = serialDescriptor;
    }

    @Override
    public Serializer[] childSerializers() {
        return new Serializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean reading = true;
        // Bit 0 is set when min is read and bit 1 when max is read; reading only max gives 2.
        int seenFields = 0;
        double min = 0.0D;
        double max = 0.0D;

        SerialDescriptor typeDescriptor = descriptor;
        FieldReader reader = decoder.beginStructure(typeDescriptor);

        while (reading) {
            // The loop treats -1 as the end of the structure and 0 and 1 as min and max.
            int index = reader.readInt32(typeDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than -1, 0 or 1 goes here, and deserialize returns null
                        // if that call returns.
                        SerializationErrors.throwUnknownIndex(index);
                        return null;
                    }

                    max = reader.readDouble(typeDescriptor, 1);
                    seenFields |= 2;
                } else {
                    min = reader.readDouble(typeDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = false;
            }
        }

        // Ends the structure after the loop, whichever fields were present.
        reader.discard(typeDescriptor);
        return new TickLabelRange2(min, max, seenFields);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TickLabelRange2 tickLabelRange = (TickLabelRange2) obj;
        double max = tickLabelRange.max;
        double min = tickLabelRange.min;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // Double.compare treats -0.0 as different from 0.0, so -0.0 is still written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || Double.compare(min, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor2, 0, min);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || Double.compare(max, 0.0d) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor2, 1, max);
        }
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return EmptySerializers.EMPTY;
    }
}
