/*
 * Serializes DiagnosticPercentage as a structure with two optional, nullable string elements: type
 * at index 0 and value at index 1. deserialize reads element indices until the decoder returns -1,
 * records the indices it saw in a bit mask, and then builds the object with any missing element
 * left null. serialize writes an element only when it is non-null or the format asks for defaults
 * to be encoded. The descriptor is built once in the static block and shared by both directions.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SerializedModel implements GeneratedSerializer {
    public static final SerializedModel INSTANCE = new SerializedModel();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument declares two elements, and both are added as optional, so either one
        // may be absent from the input.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.DiagnosticPercentage", SerializedModel.INSTANCE, 0b10);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        final StringSerializer instance = StringSerializer.INSTANCE;
        // Both elements use a nullable String serializer, in descriptor index order.
        return new Serializer[]{
                BuiltinSerializers.nullable(instance),
                BuiltinSerializers.nullable(instance)
        };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = SerializedModel.descriptor;
        final FieldReader beginStructure = decoder.beginStructure(descriptor);
        boolean b = true;
        int i = 0b0;
        String s = null;
        String s2 = null;
        while (b) {
            // Returns the next element index, or -1 when the structure ends.
            final int readInt32 = beginStructure.readInt32(descriptor);
            if (readInt32 == -1) {
                b = false;
            }
            else if (readInt32 == 0) {
                // The previous value is passed in, so a repeated index replaces it; bit 0 records
                // that type was seen.
                s = (String)beginStructure.readGroup(descriptor, 0, StringSerializer.INSTANCE, s);
                i |= 0b1;
            }
            else {
                if (readInt32 != 1) {
                    // An index other than 0 or 1 is reported through throwUnknownIndex, and
                    // deserialization returns null.
                    SerializationErrors.throwUnknownIndex(readInt32);
                    return null;
                }
                s2 = (String)beginStructure.readGroup(descriptor, 1, StringSerializer.INSTANCE, s2);
                i |= 0b10;
            }
        }
        // Closes the structure once every element has been read, before the result is built.
        beginStructure.discard(descriptor);
        final DiagnosticPercentage diagnosticPercentage = new DiagnosticPercentage();
        // For example, input with only value produces mask 0b10, so type stays null and value
        // receives s2.
        if ((i & 0b1) == 0) {
            diagnosticPercentage.type = null;
        }
        else {
            diagnosticPercentage.type = s;
        }
        if ((i & 0b10) == 0) {
            diagnosticPercentage.value = null;
        }
        else {
            diagnosticPercentage.value = s2;
        }
        return diagnosticPercentage;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SerializedModel.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final DiagnosticPercentage diagnosticPercentage = (DiagnosticPercentage)o;
        // getClass() throws a NullPointerException when o is null, before any encoding starts.
        diagnosticPercentage.getClass();
        final String value = diagnosticPercentage.value;
        final String type = diagnosticPercentage.type;
        final SerialDescriptor descriptor = SerializedModel.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // A null type is left out unless shouldEncodeElementDefault returns true for index 0, in
        // which case it is written as an explicit null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return EmptySerializers.EMPTY;
    }
}
