/*
 * Writes and reads a four-field record, made of two nullable strings and two ints, through
 * kotlinx.serialization, using a descriptor built once at class load. deserialize reads element
 * indices until -1, stores each field and sets that field's bit in a mask, and passes the mask and
 * the values to the TrendDataValue constructor. serialize writes a field only when f(descriptor)
 * is true or the field differs from its default of null or 0. Indices 0 to 3 mean startdata,
 * startIndex, endIndex and enddata in both directions.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TrendDataSerializer2 implements GeneratedSerializer {
    public static final TrendDataSerializer2 instance = new TrendDataSerializer2();

    private static final SerialDescriptor descriptor;

    static {
        // The names follow in the order that deserialize and serialize use as indices 0 to 3, and
        // the count 4 matches them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.TrendData", instance, 4);
        pluginGeneratedSerialDescriptor.b("startdata", true);
        pluginGeneratedSerialDescriptor.b("startIndex", true);
        pluginGeneratedSerialDescriptor.b("endIndex", true);
        pluginGeneratedSerialDescriptor.b("enddata", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        // The order matches the element indices: nullable strings at 0 and 3, plain ints at 1 and
        // 2.
        return new Serializer[]{BuiltinSerializers.nullable(stringSerializer), IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        FieldReader allBytes = decoder.beginStructure(descriptor);
        boolean reading = true;
        // bit mask of the fields that were read
        int allotCounter = 0;
        int startIndex = 0;
        int endIndex = 0;
        String startData = null;
        String endData = null;
        while (reading) {
            // Each pass reads the next element index. -1 ends the loop, 0 to 3 select a field, and
            // any other index goes to throwUnknownIndex.
            int nextInt = allBytes.readInt32(descriptor);
            if (nextInt != -1) {
                if (nextInt != 0) {
                    if (nextInt != 1) {
                        if (nextInt != 2) {
                            if (nextInt == 3) {
                                // The previous endData is passed to readGroup along with the
                                // serializer, and the result replaces it.
                                endData = (String) allBytes.readGroup(descriptor, 3, StringSerializer.a, endData);
                                // Bit 3, value 8, marks enddata as read; a stream holding only
                                // startIndex and enddata leaves the mask at 2 | 8 = 10.
                                allotCounter |= 1 << 0x3;
                                continue;
                            }
                            SerializationErrors.throwUnknownIndex(nextInt);
                            // This is reached only if throwUnknownIndex returns instead of
                            // throwing.
                            return null;
                        }
                        endIndex = allBytes.readSInt32(descriptor, 2);
                        allotCounter |= 1 << 0x2;
                        continue;
                    }
                    startIndex = allBytes.readSInt32(descriptor, 1);
                    allotCounter |= 1 << 0x1;
                    continue;
                }
                startData = (String) allBytes.readGroup(descriptor, 0, StringSerializer.a, startData);
                allotCounter |= 0x1;
                continue;
            }
            reading = false;
        }
        // Runs once index -1 ends the loop, pairing with beginStructure above.
        allBytes.discard(descriptor);
        // The arguments run startData, mask, startIndex, endData, endIndex, not field order; any
        // field never read keeps null or 0.
        return new TrendDataValue(startData, allotCounter, startIndex, endData, endIndex);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TrendDataValue value = (TrendDataValue) obj;
        String endData = value.endData;
        int endIndex = value.endIndex;
        int startIndex = value.startIndex;
        String startData = value.startData;
        CompositeEncoder compositeEncoderC = encoder.c(getDescriptor());
        // startData goes out at index 0 when f(descriptor) is true or the value is non-null, so
        // null is skipped when f is false.
        if (compositeEncoderC.f(getDescriptor()) || startData != null) {
            compositeEncoderC.B(getDescriptor(), 0, StringSerializer.a, startData);
        }
        // The ints at 1 and 2 follow the same rule against 0: startIndex 0 with f false means w is
        // not called for index 1.
        if (compositeEncoderC.f(getDescriptor()) || startIndex != 0) {
            compositeEncoderC.w(1, startIndex, getDescriptor());
        }
        if (compositeEncoderC.f(getDescriptor()) || endIndex != 0) {
            compositeEncoderC.w(2, endIndex, getDescriptor());
        }
        if (compositeEncoderC.f(getDescriptor()) || endData != null) {
            compositeEncoderC.B(getDescriptor(), 3, StringSerializer.a, endData);
        }
        compositeEncoderC.b(getDescriptor());
    }
}
