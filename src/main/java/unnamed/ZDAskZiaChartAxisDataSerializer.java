/*
 * Serializes ZDAskZiaChartAxisData as three string elements, column, partblname and operation, at
 * indexes 0, 1 and 2. A single static descriptor, built in the class initializer, is shared by
 * getDescriptor, serialize and deserialize. childSerializers lists one StringSerializer per
 * element in the same order. deserialize records which elements it read in a bit mask and passes
 * that mask to the data class constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDAskZiaChartAxisDataSerializer implements GeneratedSerializer {
    /**
     * Must stay declared above the static block, because static initializers run in textual order
     * and the descriptor constructor receives this instance.
     */
    public static final ZDAskZiaChartAxisDataSerializer instance = new ZDAskZiaChartAxisDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 3 is the element count and must match the addElement calls below and the length of
        // childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaChartAxisData", instance, 3);
        // false marks the element as not optional.
        serialDescriptor.addElement("column", false);
        serialDescriptor.addElement("partblname", false);
        serialDescriptor.addElement("operation", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Serializer[] serializers = new Serializer[3];
        StringSerializer serializer = StringSerializer.INSTANCE;
        serializers[0] = serializer;
        serializers[1] = serializer;
        serializers[2] = serializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ZDAskZiaChartAxisDataSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        boolean reading = true;
        int flags = 0;
        String column = null;
        String partblname = null;
        String operation = null;
        while (reading) {
            // Returns the next element index, and -1 ends the loop. Elements may come in any
            // order, and a repeated index overwrites the earlier value.
            int field = reader.readInt32(descriptor);
            switch (field) {
                case -1: reading = false; break;
                // Bits 1, 2 and 4 mark column, partblname and operation, so reading all three
                // gives 7. A missing element leaves its bit clear and its value null.
                case 0: column = reader.readString(descriptor, 0); flags |= 1; break;
                case 1: partblname = reader.readString(descriptor, 1); flags |= 2; break;
                case 2: operation = reader.readString(descriptor, 2); flags |= 4; break;
                // Any other index goes to throwUnknownField; the null return runs only if that
                // call returns.
                default: SerializationErrors.throwUnknownField(field); return null;
            }
        }
        // Runs only after the loop ends, once the reader has signalled -1.
        reader.discard(descriptor);
        return new ZDAskZiaChartAxisData(flags, column, partblname, operation);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDAskZiaChartAxisData data = (ZDAskZiaChartAxisData) value;
        // Throws NullPointerException for a null value before any structure is started.
        data.getClass();
        SerialDescriptor descriptor = ZDAskZiaChartAxisDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All three elements are written unconditionally, in index order.
        output.encodeStringElement(descriptor, 0, data.column);
        output.encodeStringElement(descriptor, 1, data.partblname);
        output.encodeStringElement(descriptor, 2, data.operation);
        // Must follow the last element so the encoder closes the structure it opened.
        output.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
