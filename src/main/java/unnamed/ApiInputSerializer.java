/*
 * Custom JSON serializer for an input object that holds a list of JSON elements, accepting either
 * a bare value or an array on the wire. Decoding unwraps the element into that list; encoding
 * writes a lone element bare and anything else as an array. Both directions work only with JSON
 * decoders and encoders.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

public final class ApiInputSerializer implements KSerializer<AskZiaInput> {
    public static final ApiInputSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ApiInputSerializer();
        // The input is any JSON value, so the descriptor lists no elements.
        descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("ApiInput", new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }

    /**
     * An array becomes its element list, a primitive (JSON null included) becomes a one-element
     * list, and an object becomes an empty list; a non-JSON decoder goes to Preconditions.fail and
     * yields null.
     */
    @Override
    public final AskZiaInput deserialize(final Decoder decoder) {
        JsonDecoder jsonDecoder = null;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder)decoder;
        }
        if (jsonDecoder != null) {
            final kotlinx.serialization.json.JsonElement jsonElement = jsonDecoder.decodeJsonElement();
            if (jsonElement instanceof kotlinx.serialization.json.JsonArray) {
                return new AskZiaInput((List)jsonElement);
            }
            if (jsonElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                return new AskZiaInput(Collections.singletonList(jsonElement));
            }
            return new AskZiaInput(EmptyList.INSTANCE);
        }
        else {
            Preconditions.fail("JsonDecoder expected");
            return null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ApiInputSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final AskZiaInput o) {
        final AskZiaInput askZiaInput = o;
        // Null check on the value before its list is read.
        askZiaInput.getClass();
        final List values = askZiaInput.values;
        JsonEncoder jsonSerialEncoder = null;
        if (encoder instanceof JsonEncoder) {
            jsonSerialEncoder = (JsonEncoder)encoder;
        }
        if (jsonSerialEncoder != null) {
            // Example: a list holding only the number 5 writes just 5, not [5], so input read from
            // [5] is written back as 5; an empty list writes [].
            if (values.size() == 1) {
                jsonSerialEncoder.encodeJsonElement((kotlinx.serialization.json.JsonElement)values.get(0));
                return;
            }
            jsonSerialEncoder.encodeJsonElement(new kotlinx.serialization.json.JsonArray(values));
        }
        else {
            Preconditions.fail("JsonEncoder expected");
        }
    }
}
