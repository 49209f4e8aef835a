/*
 * kotlinx.serialization serializer for a label with two nullable strings, date and value. The
 * static descriptor lists both elements as optional. deserialize loops over element indices,
 * records in a bitmask which fields arrived and passes the mask and values to the label
 * constructor. serialize writes each field only when it is non-null or the format asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CustomStackLabelSerializer implements GeneratedSerializer {
    public static final CustomStackLabelSerializer INSTANCE = new CustomStackLabelSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor holds the serial name and 2 elements, and the true flag marks each
        // element as optional, so input may omit either one.
        GeneratedSerialDescriptor descriptorBuilder = new GeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.CustomStackLabel", INSTANCE, 2);
        descriptorBuilder.addElement("date", true);
        descriptorBuilder.addElement("value", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Both children are nullable strings, in element order: date, then value.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        SerialDescriptor descriptor = CustomStackLabelSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder reader = decoder.beginStructure(descriptor);
        char running = 1;
        Object value = null;
        // Bit 0 is set when date is read and bit 1 when value is read, so input holding only value
        // gives mask 2.
        int mask = 0;
        Object date = null;
        while (running != 0) {
            index = reader.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure marker.
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                // The earlier date is passed back as the previous value, and a repeated key
                // replaces it.
                date = reader.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, date);
                mask |= 1;
            } else {
                // Any index above 1 is reported through unknownIndex, and decoding stops with
                // null.
                if (index != 1) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                value = reader.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
                mask |= 2;
            }
        }
        reader.endStructure(descriptor);
        return new CustomStackLabel(mask, (String) date, (String) value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CustomStackLabel label = (CustomStackLabel) obj;
        label.getClass();
        SerialDescriptor descriptor = CustomStackLabelSerializer.descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(descriptor);
        String value = label.value;
        String date = label.date;
        // A null field is skipped unless the format requests default values, so a null date or
        // value leaves its key out of the output.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || date != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, date);
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || value != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
        }
        structureEncoder.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
