/*
 * Reads and writes a TickLabelRange as a structure with two optional double fields, min at index 0
 * and max at index 1. The static block builds the descriptor once, and both deserialize and
 * serialize use it. deserialize loops over element indexes until it gets -1, records which fields
 * appeared in a bit mask, and passes that mask to the TickLabelRange constructor. serialize leaves
 * out a field equal to 0.0 unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TickLabelRangeSerializer implements GeneratedSerializer {
    public static final TickLabelRangeSerializer INSTANCE = new TickLabelRangeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count, which the two addElement calls must match. The
        // true flag marks each element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.TickLabelRange", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("min", true);
        pluginGeneratedSerialDescriptor.addElement("max", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // One serializer per element, in index order: min, then max.
        return new Serializer[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        FieldReader reader = decoder.beginStructure(serialDescriptor);
        // Bit 0 means min was read and bit 1 means max was read. For example, input with only max
        // gives mask 2, and min stays 0.0.
        int i2 = 0;
        double d = 0.0d;
        double d2 = 0.0d;
        boolean z = true;
        while (z) {
            int i3 = reader.readInt32(serialDescriptor);
            // -1 ends the structure. Elements may arrive in any order, and a repeated index
            // overwrites the earlier value.
            if (i3 != -1) {
                if (i3 == 0) {
                    d = reader.readDouble(serialDescriptor, 0);
                    i2 |= 1;
                } else if (i3 == 1) {
                    d2 = reader.readDouble(serialDescriptor, 1);
                    i2 |= 2;
                } else {
                    // Any index other than 0, 1 or -1 is rejected here, and no value is built.
                    SerializationErrors.throwUnknownIndex(i3);
                    return null;
                }
            } else {
                z = false;
            }
        }
        // Closes the structure after the loop, before the value is built.
        reader.discard(serialDescriptor);
        return new TickLabelRange(d, d2, i2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TickLabelRange tickLabelRange = (TickLabelRange) obj;
        tickLabelRange.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Double.compare treats -0.0 and NaN as different from 0.0, so those values are written
        // even when defaults are skipped. Only a plain 0.0 is left out.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || Double.compare(tickLabelRange.min, 0.0d) != 0) {
            composite.encodeDoubleElement(serialDescriptor, 0, tickLabelRange.min);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || Double.compare(tickLabelRange.max, 0.0d) != 0) {
            composite.encodeDoubleElement(serialDescriptor, 1, tickLabelRange.max);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
