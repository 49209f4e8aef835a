/*
 * Serializer for a three-element record of value, direction and type that writes and reads TextDto
 * objects. serialize writes the elements through a composite encoder. deserialize collects
 * elements in whatever order the decoder yields them, records which ones were seen in a bit mask,
 * and passes that mask to the TextDto constructor. Element indices 0, 1 and 2 follow the order in
 * which the names are added to the descriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ZDPercentValueSerializer implements y63 {
    public static final ZDPercentValueSerializer INSTANCE = new ZDPercentValueSerializer();
    private static final zr6 descriptor;

    static {
        mu5 obj = new mu5("com.zoho.zdcore.common.insights.dataModals.ZDPercentValue", INSTANCE, 3);
        obj.b("value", true);
        obj.b("direction", true);
        obj.b("type", true);
        descriptor = obj;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the serializer array is empty.
        return EmptyArrays.SERIALIZERS;
    }

    @Override
    public final zr6 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(jf2 encoder, Object obj) {
        TextDto value = (TextDto) obj;
        String type = value.type;
        String direction = value.direction;
        kotlinx.serialization.json.JsonElement jsonValue = value.value;
        zr6 descriptor = ZDPercentValueSerializer.descriptor;
        a91 composite = encoder.c(descriptor);
        // Each element is written when composite.f(descriptor) is true or the value is non-null;
        // otherwise a null field is left out of the output.
        if (composite.f(descriptor) || jsonValue != null) {
            composite.B(descriptor, 0, fz3.a, jsonValue);
        }
        if (composite.f(descriptor) || direction != null) {
            composite.B(descriptor, 1, z97.a, direction);
        }
        if (composite.f(descriptor) || type != null) {
            composite.B(descriptor, 2, z97.a, type);
        }
        composite.b(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer valueSerializer = vj0.a(fz3.a);
        z97 stringSerializer = z97.a;
        return new KSerializer[]{valueSerializer, vj0.a(stringSerializer), vj0.a(stringSerializer)};
    }

    @Override
    public final Object deserialize(ov1 decoder) {
        zr6 descriptor = ZDPercentValueSerializer.descriptor;
        z81 composite = decoder.c(descriptor);
        // Bit 1 marks value, 2 direction and 4 type; input holding only type ends with seenMask 4
        // and the other two fields null.
        int seenMask = 0;
        boolean decoding = true;
        kotlinx.serialization.json.JsonElement jsonValue = null;
        String direction = null;
        String type = null;
        while (decoding) {
            int index = composite.i(descriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                jsonValue = (kotlinx.serialization.json.JsonElement) composite.x(descriptor, 0, fz3.a, jsonValue);
                seenMask |= 1;
            } else if (index == 1) {
                direction = (String) composite.x(descriptor, 1, z97.a, direction);
                seenMask |= 2;
            } else {
                // Any index other than 0, 1, 2 or -1 goes to DecodingErrors.unknownElement, and
                // null is returned.
                if (index != 2) {
                    DecodingErrors.unknownElement(index);
                    return null;
                }
                type = (String) composite.x(descriptor, 2, z97.a, type);
                seenMask |= 4;
            }
        }
        composite.b(descriptor);
        return new TextDto(seenMask, jsonValue, direction, type);
    }
}
