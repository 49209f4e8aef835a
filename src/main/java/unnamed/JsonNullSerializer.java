/*
 * Singleton kotlinx serializer for JsonNull: decoding accepts only a null token and returns the
 * shared JsonNull instance, while encoding writes null whatever value it is given. Both directions
 * pass the decoder or encoder to a StringResourcesKt check before touching it.
 */
package unnamed;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonNullSerializer implements Serializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final BuiltDescriptor descriptor;

    static {
        // JsonNull has no type parameters, so the descriptor is built with an empty array.
        TypeDescriptor[] typeParameters = new TypeDescriptor[0];
        descriptor = DrawInsets.buildDescriptor("kotlinx.serialization.json.JsonNull", SingletonFunction.INSTANCE, typeParameters);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        StringResourcesKt.verifyDecoder(decoder);
        // Any non-null token fails here with DecodingException instead of being read.
        if (decoder.isNotNull()) {
            throw new DecodingException("Expected 'null' literal");
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StringResourcesKt.verifyEncoder(encoder);
        // The value argument is never read.
        encoder.encodeNull();
    }
}
