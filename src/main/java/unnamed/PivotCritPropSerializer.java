/*
 * Converts PivotCritProp to and from a three-element JSON array [name, index, limit] instead of a
 * JSON object, and works only with JSON codecs. deserialize reads each position leniently: a
 * missing name becomes empty, a missing index 0 and a missing limit null. serialize writes the
 * three fields in that order. The static block builds a CLASS descriptor whose serial name is
 * PivotCritPropSerializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.Encoder;

public final class PivotCritPropSerializer implements Serializer {

    public static final PivotCritPropSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        // Only a JsonDecoder can read the array form; any other decoder gets
        // InvalidInputException.
        JsonDecoder jsonDecoder = null;

        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        }

        if (jsonDecoder != null) {

            JsonArray values = JsonElementUtils.asJsonArray(jsonDecoder.decodeJsonElement());

            String name = "";

            // A null element at position 0 leaves the name as the empty string.
            JsonElement item = (JsonElement) ListUtils.getOrNull(0, values);

            if (item != null) {
                // A null result here also leaves the name empty.
                String content = JsonElementUtils.asJsonPrimitive(item).g();

                if (content != null) {
                    name = content;
                }
            }

            JsonElement indexItem = (JsonElement) ListUtils.getOrNull(1, values);

            // index defaults to 0 when position 1 is absent or intOrNull gives null. For example,
            // ["Sales"] decodes to name Sales, index 0, limit null.
            int index = 0;

            if (indexItem != null) {

                Integer parsed = JsonElementUtils.intOrNull(JsonElementUtils.asJsonPrimitive(indexItem));

                if (parsed != null) {

                    index = parsed;

                }

            }

            JsonElement limitItem = (JsonElement) ListUtils.getOrNull(2, values);

            // Unlike index, limit stays null when missing, so an absent limit stays distinct from
            // 0.
            Integer limit = null;

            if (limitItem != null) {
                limit = JsonElementUtils.intOrNull(JsonElementUtils.asJsonPrimitive(limitItem));
            }

            return new PivotCritProp(name, index, limit);
        } else {
            throw new InvalidInputException("This class can be loaded only by Json");
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {

        PivotCritProp pivotCritProp = (PivotCritProp) value;

        // With an encoder that is not a JsonSerialEncoder, nothing is written at all.
        JsonSerialEncoder jsonEncoder = null;

        if (encoder instanceof JsonSerialEncoder) {
            jsonEncoder = (JsonSerialEncoder) encoder;
        }

        if (jsonEncoder != null) {

            JsonPrimitive namePrimitive = JsonElementUtils.stringPrimitive(pivotCritProp.name);

            // Positions must match deserialize: name at 0, index at 1, limit at 2. For example,
            // name Sales, index 2 and limit 10 become ["Sales",2,10].
            ArrayList list = new ArrayList<>();
            list.add(namePrimitive);

            JsonPrimitive indexPrimitive = JsonElementUtils.numberPrimitive(pivotCritProp.index);
            list.add(indexPrimitive);

            JsonPrimitive limitPrimitive = JsonElementUtils.numberPrimitive(pivotCritProp.limit);

            list.add(limitPrimitive);

            JsonArray jsonList = new JsonArray(list);

            jsonEncoder.writeJsonConfig(jsonList);
        }
    }

    static {
        INSTANCE = new PivotCritPropSerializer();
        // The descriptor has no type parameters, so it gets an empty list.
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];

        SerialDescriptorImpl pivotCritProp = null;
        // The name is a fixed non-blank literal, so the fail branch cannot be reached. No elements
        // are added to the builder here before its size is taken as the element count.
        if (!StringChecks.isBlank("PivotCritPropSerializer")) {
            DescriptorBuilder builder = new DescriptorBuilder("PivotCritPropSerializer");
            pivotCritProp = new SerialDescriptorImpl("PivotCritPropSerializer", DescriptorKind.CLASS, builder.elementNames.size(), ArraysKt.toList(typeParameters), builder);
        } else {
            Checks.fail("Blank serial names are prohibited");
        }

        descriptor = pivotCritProp;
    }
}
