/*
 * A kotlinx serializer for TrendData with four optional elements: the nullable strings startdata
 * and enddata and the integers startIndex and endIndex. deserialize reads elements in whatever
 * order the decoder reports them, records which ones arrived in a bitmask and hands that mask to
 * the TrendData constructor. serialize writes an element only when it differs from its default or
 * when c.f returns true for the descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class TrendDataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final TrendDataSerializer INSTANCE = new TrendDataSerializer();

    static {
        // INSTANCE is already assigned when this block runs, because its initializer comes earlier
        // in the text, so the descriptor receives a non-null serializer; every element is added as
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.TrendData", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("startdata", true);
        pluginGeneratedSerialDescriptor.addElement("startIndex", true);
        pluginGeneratedSerialDescriptor.addElement("endIndex", true);
        pluginGeneratedSerialDescriptor.addElement("enddata", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the element indices: nullable string 0, int 1, int 2,
        // nullable string 3.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableString2 = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{nullableString, intSerializer, intSerializer, nullableString2};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bits record which elements were read: startdata 1, startIndex 2, endIndex 4, enddata 8;
        // for example input with only startIndex and enddata leaves mask at 10.
        int mask = 0;
        int startIndex = 0;
        int endIndex = 0;
        String startdata = null;
        String enddata = null;
        while (reading) {
            // An index of -1 marks the end of the structure and stops the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    startdata = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, startdata);
                    mask |= 1;
                } else if (index == 1) {
                    startIndex = composite.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    endIndex = composite.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    enddata = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, enddata);
                    mask |= 8;
                } else {
                    // Any index outside 0 to 3 goes to reportUnknownIndex, and the method then
                    // returns null without calling endStructure.
                    ErrorHandler2.reportUnknownIndex(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        // Constructor arguments run startdata, mask, startIndex, enddata, endIndex, which is not
        // the element order.
        return new TrendData(startdata, mask, startIndex, enddata, endIndex);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TrendData trendData = (TrendData) obj;
        // getClass throws NullPointerException on a null value before any output starts.
        trendData.getClass();
        String enddata = trendData.enddata;
        int endIndex = trendData.endIndex;
        int startIndex = trendData.startIndex;
        String startdata = trendData.startdata;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        // A null string or a zero int is written only when c.f is true; otherwise, for example,
        // null startdata, startIndex 5, endIndex 0 and a set enddata write just elements 1 and 3.
        if (c.f(serialDescriptor) || startdata != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, startdata);
        }
        if (c.f(serialDescriptor) || startIndex != 0) {
            c.w(1, startIndex, serialDescriptor);
        }
        if (c.f(serialDescriptor) || endIndex != 0) {
            c.w(2, endIndex, serialDescriptor);
        }
        if (c.f(serialDescriptor) || enddata != null) {
            c.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, enddata);
        }
        c.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // TrendData takes no type parameters, so there are no type-argument serializers.
        return EmptySerializers.EMPTY_ARRAY;
    }
}
