/*
 * Serializes CustomDataLabel as a structure of three optional nullable strings (date, type and
 * percent) through kotlinx.serialization. Decoding reads elements in whatever order the decoder
 * reports them, records which indices arrived in a bit mask, and passes the mask with the values
 * to the CustomDataLabel constructor. Encoding writes each field only when it is non-null or the
 * format asks for defaults. The static descriptor is built once and shared by serialize,
 * deserialize and getDescriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class CustomDataLabelSerializer2 implements GeneratedSerializer {
    public static final CustomDataLabelSerializer2 INSTANCE = new CustomDataLabelSerializer2();
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor tvvar = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder z = decoder.beginStructure(tvvar);
        String date = null;
        String type = null;
        String percent = null;

        boolean running = true;
        // Bit i is set when element i was read, so input holding only type and percent ends with a
        // mask of 2 | 4 = 6.
        int bitMask = 0;

        while (running) {
            int index = z.decodeElementIndex(tvvar);
            switch (index) {
                // -1 is the decoder's done marker; it ends the loop so endStructure runs before
                // the object is built.
                case -1:
                    running = false;
                    continue;

                case 0:
                    // Passing the current date as the previous value lets a repeated key replace
                    // the earlier one.
                    date = (String) z.decodeNullableSerializableElement(tvvar, 0, StringSerializer.INSTANCE, date);

                    bitMask |= 1;

                    continue;

                case 1:
                    type = (String) z.decodeNullableSerializableElement(tvvar, 1, StringSerializer.INSTANCE, type);

                    bitMask |= 1 << 1;

                    continue;

                case 2:
                    percent = (String) z.decodeNullableSerializableElement(tvvar, 2, StringSerializer.INSTANCE, percent);

                    bitMask |= 1 << 2;

                    continue;

                default:
                    // Any index above 2 is reported through SerializationErrors; the return null
                    // is only reached if that call returns normally.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }

        z.endStructure(tvvar);

        return new CustomDataLabel(bitMask, date, type, percent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder jf, Object value) {
        CustomDataLabel value2 = (CustomDataLabel) value;
        String str = value2.percent;
        String str2 = value2.type;
        String str3 = value2.date;
        SerialDescriptor tvvar = descriptor;
        CompositeEncoder a1 = jf.beginStructure(tvvar);
        // A null field may be left out because every element is registered as optional in the
        // descriptor.
        if (a1.shouldEncodeElementDefault(tvvar, 0) || str3 != null) {
            a1.encodeNullableSerializableElement(tvvar, 0, StringSerializer.INSTANCE, str3);
        }
        if (a1.shouldEncodeElementDefault(tvvar, 1) || str2 != null) {
            a1.encodeNullableSerializableElement(tvvar, 1, StringSerializer.INSTANCE, str2);
        }
        if (a1.shouldEncodeElementDefault(tvvar, 2) || str != null) {
            a1.encodeNullableSerializableElement(tvvar, 2, StringSerializer.INSTANCE, str);
        }
        a1.endStructure(tvvar);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_SERIALIZERS;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match element indices 0, 1 and 2 in the descriptor, which is one nullable
        // string serializer per field.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(stringSerializer)};
    }

    static {
        // Element names and their order set the indices that serialize and deserialize rely on,
        // and true marks each element optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.CustomDataLabel", INSTANCE, 3);
        serialDescriptor.addElement("date", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("percent", true);
        descriptor = serialDescriptor;
    }
}
