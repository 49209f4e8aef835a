/*
 * Converts CustomDataLabel objects to and from kotlinx.serialization's structured format as three
 * optional nullable strings, date, type and percent, at element indices 0, 1 and 2. One
 * descriptor, built once in the static initializer, is shared by getDescriptor, deserialize and
 * serialize. The element order it declares must therefore match the index constants used in both
 * methods. Deserialization also records which elements appeared in a bit mask that it hands to the
 * CustomDataLabel constructor.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class CustomDataLabelSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when that block hands it
     * to the descriptor; placed below the block, the descriptor would receive null.
     */
    public static final CustomDataLabelSerializer INSTANCE = new CustomDataLabelSerializer();
    /**
     * Assigned once in the static initializer; the element names and their order there define
     * indices 0 to 2 used by deserialize and serialize.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // mask collects one bit per element read: 1 for date, 2 for type, 4 for percent. For input
        // holding only type and percent the mask ends as 6 and date stays null.
        int mask = 0;
        String percent = null;
        int reading = 1;
        String type = null;
        String date = null;
        while (reading != 0) {
            // Each pass asks the composite decoder for the next element index; -1 ends the loop, 0
            // to 2 pick a field, and any other value is rejected.
            int index = beginStructure.i(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indices outside 0 to 2 go to SerializationErrors.throwUnknownIndex;
                            // the null return is reached only if that call comes back without
                            // throwing.
                            SerializationErrors.throwUnknownIndex(index);
                            return null;
                        } else {
                            percent = (String) beginStructure.x(descriptor, 2, StringSerializer.INSTANCE, percent);
                            mask |= 4;
                        }
                    } else {
                        type = (String) beginStructure.x(descriptor, 1, StringSerializer.INSTANCE, type);
                        mask |= 2;
                    }
                } else {
                    date = (String) beginStructure.x(descriptor, 0, StringSerializer.INSTANCE, date);
                    mask |= 1;
                }
            } else {
                reading = 0;
            }
        }
        // The structure is closed after the loop and before the object is built, using the same
        // descriptor it was opened with.
        beginStructure.b(descriptor);
        // Arguments are passed as mask first, then the fields in descriptor order.
        return new CustomDataLabel(mask, date, type, percent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        CustomDataLabel label = (CustomDataLabel) object;
        // getClass() dereferences label, so a null object fails here with NullPointerException
        // before any structure is opened.
        label.getClass();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // A field is written when the encoder's f check on the descriptor returns true or the
        // field is non-null; otherwise null fields are left out of the output.
        if (beginStructure.f(descriptor) || label.date != null) {
            beginStructure.B(descriptor, 0, StringSerializer.INSTANCE, label.date);
        }
        if (beginStructure.f(descriptor) || label.type != null) {
            beginStructure.B(descriptor, 1, StringSerializer.INSTANCE, label.type);
        }
        if (beginStructure.f(descriptor) || label.percent != null) {
            beginStructure.B(descriptor, 2, StringSerializer.INSTANCE, label.percent);
        }
        beginStructure.b(descriptor);
    }

    static {
        final GeneratedSerializer serializer = CustomDataLabelSerializer.INSTANCE;
        // Declares three elements under a fully qualified serial name, with this serializer as the
        // owner.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.CustomDataLabel", serializer, 3);
        // The true flag marks each element optional, which is why deserialize accepts any subset
        // and serialize may skip nulls.
        serialDescriptor.addElement("date", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("percent", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type-argument serializers are supplied; the shared EmptySerializers.EMPTY array is
        // returned.
        return EmptySerializers.EMPTY;
    }
}
