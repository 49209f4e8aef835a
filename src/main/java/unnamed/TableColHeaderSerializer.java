package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Handles TableColumnHeader as a raw JSON array; only JSON decoders and encoders are supported.
 */
public final class TableColHeaderSerializer implements Serializer {
    public static final TableColHeaderSerializer INSTANCE = new TableColHeaderSerializer();
    public static final SerialDescriptorImpl descriptor;

    static {
        // No element types; the serial name is checked once at class load, so a blank name fails
        // class initialization.
        SerialDescriptor[] typeDescriptorArray = new SerialDescriptor[0];
        String str = "ZDTableColHeader";
        if (!StringUtils.isBlank(str)) {
            ElementRegistry elementRegistry = new ElementRegistry(str);
            descriptor = new SerialDescriptorImpl(str, UnitType.unitPx, elementRegistry.elementNames.size(), kotlin.collections.c.A1(typeDescriptorArray), elementRegistry);
        } else {
            Preconditions.throwIllegalArgument("Blank serial names are prohibited");
            // throwIllegalArgument never returns
            throw new AssertionError();
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder;
        // Any non-JSON decoder is rejected with InvalidInputException.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new InvalidInputException("This class can be loaded only by Json");
        }
        kotlinx.serialization.json.a element = JsonElementUtils.jsonArray(jsonDecoder.decodeJsonElement());
        return new TableColumnHeader(element);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        TableColumnHeader tableColHeader = (TableColumnHeader) object;
        JsonSerialEncoder jsonEncoder = null;
        if (encoder instanceof JsonSerialEncoder) {
            jsonEncoder = (JsonSerialEncoder) encoder;
        }
        // A non-JSON encoder writes nothing and returns quietly, unlike deserialize, which throws.
        if (jsonEncoder == null) {
            return;
        }
        jsonEncoder.writeJsonConfig(tableColHeader.colHeadArray);
    }
}
