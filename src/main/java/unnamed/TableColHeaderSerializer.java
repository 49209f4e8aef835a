/*
 * A kotlinx.serialization serializer that passes a TableColumnHeader through as a raw JSON array.
 * deserialize requires a Json decoder and wraps the decoded array in a new header. serialize
 * writes the header's stored array back unchanged. The descriptor is a class descriptor named
 * ZDTableColHeader with no elements, built once at class load.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;

public final class TableColHeaderSerializer implements KSerializer<TableColumnHeader> {
    public static final TableColHeaderSerializer INSTANCE = new TableColHeaderSerializer();
    public static final SerialDescriptor descriptor;

    static {
        SerialDescriptor[] typeDescriptorArray = new SerialDescriptor[0];
        String str = "ZDTableColHeader";
        if (!StringUtils.isBlank(str)) {
            descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(str, typeDescriptorArray, builder -> Unit.INSTANCE);
        } else {
            Preconditions.throwIllegalArgument("Blank serial names are prohibited");
            // throwIllegalArgument never returns
            throw new AssertionError();
        }
    }

    @Override
    public final TableColumnHeader deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder;
        // Any decoder that is not a JsonDecoder, such as one for a non-JSON format, is rejected
        // with InvalidInputException.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new InvalidInputException("This class can be loaded only by Json");
        }
        // getJsonArray throws if the element is an object or a primitive, so the input must be a
        // JSON array.
        JsonArray element = JsonElementKt.getJsonArray(jsonDecoder.decodeJsonElement());
        return new TableColumnHeader(element);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, TableColumnHeader object) {
        TableColumnHeader tableColHeader = object;
        JsonEncoder jsonEncoder = null;
        if (encoder instanceof JsonEncoder) {
            jsonEncoder = (JsonEncoder) encoder;
        }
        // With a non-JSON encoder, serialize writes nothing and returns, whereas deserialize
        // throws in the same situation.
        if (jsonEncoder == null) {
            return;
        }
        jsonEncoder.encodeJsonElement(tableColHeader.colHeadArray);
    }
}
