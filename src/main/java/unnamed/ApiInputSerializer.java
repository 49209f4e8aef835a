package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * JSON-only serializer. It accepts either a JSON array or a single primitive, and always produces
 * a list.
 */
public final class ApiInputSerializer implements Serializer {
    public static final ApiInputSerializer INSTANCE;
    public static final BuiltDescriptor descriptor;

    static {
        INSTANCE = new ApiInputSerializer();
        descriptor = DrawInsets.createDescriptor("ApiInput", new TypeDescriptor[0], new ApiInputDescriptorInit(1));
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        JsonDecoder jsonDecoder = null;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder)decoder;
        }
        if (jsonDecoder != null) {
            final kotlinx.serialization.json.JsonElement jsonElement = jsonDecoder.decodeJsonElement();
            // An array yields its elements. A primitive, including JSON null, becomes a
            // one-element list. An object yields an empty list.
            if (jsonElement instanceof kotlinx.serialization.json.JsonArray) {
                return new AskZiaInput((List)jsonElement);
            }
            if (jsonElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                return new AskZiaInput(ArrayUtils.singletonListOf(jsonElement));
            }
            return new AskZiaInput(EmptyList.INSTANCE);
        }
        else {
            // Decoders for formats other than JSON fail here.
            Preconditions.fail("JsonDecoder expected");
            return null;
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return ApiInputSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final AskZiaInput askZiaInput = (AskZiaInput)o;
        askZiaInput.getClass();
        final List values = askZiaInput.values;
        JsonSerialEncoder jsonSerialEncoder = null;
        if (encoder instanceof JsonSerialEncoder) {
            jsonSerialEncoder = (JsonSerialEncoder)encoder;
        }
        if (jsonSerialEncoder != null) {
            // A one-element list is written bare rather than as an array, and decoding turns it
            // back into a one-element list. An empty list is written as [].
            if (values.size() == 1) {
                jsonSerialEncoder.writeJsonConfig((kotlinx.serialization.json.JsonElement)ListUtils.first(values));
                return;
            }
            jsonSerialEncoder.writeJsonConfig(new kotlinx.serialization.json.JsonArray(values));
        }
        else {
            Preconditions.fail("JsonEncoder expected");
        }
    }
}
