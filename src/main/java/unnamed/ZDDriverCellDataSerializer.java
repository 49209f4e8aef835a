/*
 * Converts ZDDriverCellData to and from kotlinx.serialization formats through one shared instance
 * and a five-element descriptor built in the static block. Four elements are nullable strings and
 * the score is a plain double. Decoding reads element indices until -1 and records each index seen
 * in a bit mask, which goes to the ZDDriverCellData constructor with the values. Encoding skips a
 * null string or a score that compares equal to 0.0, unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDriverCellDataSerializer implements GeneratedSerializer {
    public static final ZDDriverCellDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final ZDDriverCellDataSerializer zDDriverCellDataSerializer = new ZDDriverCellDataSerializer();
        INSTANCE = zDDriverCellDataSerializer;
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDriverCellData", zDDriverCellDataSerializer, 5);
        // All five elements are marked optional, and their order here fixes the indices 0–4 used
        // in every method below.
        pluginGeneratedSerialDescriptor.addElement("categoryName", true);
        pluginGeneratedSerialDescriptor.addElement("columnName", true);
        pluginGeneratedSerialDescriptor.addElement("score", true);
        pluginGeneratedSerialDescriptor.addElement("columnId", true);
        pluginGeneratedSerialDescriptor.addElement("function", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer instance = StringSerializer.INSTANCE;
        // The order matches the descriptor; score at index 2 is the only serializer not wrapped as
        // nullable.
        return new KSerializer[]{BuiltinSerializers.nullable(instance), BuiltinSerializers.nullable(instance), DoubleSerializer.INSTANCE, BuiltinSerializers.nullable(instance), BuiltinSerializers.nullable(instance)};
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ZDDriverCellDataSerializer.descriptor;
        final FieldReader beginStructure = decoder.beginStructure(descriptor);
        // Bits: 0x1 categoryName, 0x2 columnName, 0x4 score, 0x8 columnId, 0x10 function. An input
        // with only columnName and score gives 0x6.
        int mask = 0;
        String categoryName = null;
        String columnName = null;
        String columnId = null;
        String function = null;
        // Score starts at 0.0, the same value serialize treats as the default.
        double score = 0.0;
        boolean reading = true;
        while (reading) {
            final int index = beginStructure.readInt32(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                categoryName = (String) beginStructure.readGroup(descriptor, 0, StringSerializer.INSTANCE, categoryName);
                mask |= 0x1;
            } else if (index == 1) {
                columnName = (String) beginStructure.readGroup(descriptor, 1, StringSerializer.INSTANCE, columnName);
                mask |= 0x2;
            } else if (index == 2) {
                // Score is read as a primitive double rather than through a serializer, so no
                // previous value is passed in.
                score = beginStructure.readDouble(descriptor, 2);
                mask |= 0x4;
            } else if (index == 3) {
                columnId = (String) beginStructure.readGroup(descriptor, 3, StringSerializer.INSTANCE, columnId);
                mask |= 0x8;
            } else if (index == 4) {
                function = (String) beginStructure.readGroup(descriptor, 4, StringSerializer.INSTANCE, function);
                mask |= 0x10;
            } else {
                // Any index outside 0–4 goes to throwUnknownIndex; the method returns null only if
                // that call returns.
                SerializationErrors.throwUnknownIndex(index);
                return null;
            }
        }
        // The structure is closed after the loop ends and before the object is built.
        beginStructure.discard(descriptor);
        return new ZDDriverCellData(mask, categoryName, columnName, score, columnId, function);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ZDDriverCellDataSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ZDDriverCellData zdDriverCellData = (ZDDriverCellData)o;
        final SerialDescriptor descriptor = ZDDriverCellDataSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || zdDriverCellData.categoryName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, zdDriverCellData.categoryName);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || zdDriverCellData.columnName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, zdDriverCellData.columnName);
        }
        // Double.compare treats -0.0 as different from 0.0, so a score of -0.0 is still written,
        // and so is NaN.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || Double.compare(zdDriverCellData.score, 0.0) != 0) {
            beginStructure.encodeDoubleElement(descriptor, 2, zdDriverCellData.score);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || zdDriverCellData.columnId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, zdDriverCellData.columnId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || zdDriverCellData.function != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, zdDriverCellData.function);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.ARRAY;
    }
}
