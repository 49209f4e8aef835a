/*
 * Serializer for a type with no fields. There are no child serializers, serialize writes an empty
 * structure, and deserialize accepts only a structure that ends at once and then builds
 * CommonWidgetData(0).
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZDPreparedCommonViewPropertiesSerializer implements GeneratedTypeSerializer {
    private static final SerialDescriptor descriptor;
    public static final ZDPreparedCommonViewPropertiesSerializer INSTANCE = new ZDPreparedCommonViewPropertiesSerializer();

    static {
        // Static initialisers run in textual order, so INSTANCE already exists when the descriptor
        // is built here.
        GeneratedTypeDescriptor generatedDescriptor = new GeneratedTypeDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedCommonViewProperties", INSTANCE, 0);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        // An index of -1, the kotlinx DECODE_DONE value, means no elements remain, which is the
        // only valid outcome for a fieldless type.
        int decodeElementIndex = beginStructure.readInt32(typeDescriptor);
        if (decodeElementIndex == -1) {
            beginStructure.discard(typeDescriptor);
            return new CommonWidgetData(0);
        }
        // Any other index names a field this type does not have and is reported through
        // throwUnknownField.
        SerializationErrors.throwUnknownField(decodeElementIndex);
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ((CommonWidgetData) value).getClass();
        SerialDescriptor typeDescriptor = descriptor;
        // Nothing is written between beginning and ending the structure, which matches the empty
        // child serializer list.
        encoder.beginStructure(typeDescriptor).endStructure(typeDescriptor);
    }
}
