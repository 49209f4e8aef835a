/*
 * Converts CellInfo colours to and from a JSON array of hex strings, using only the JSON-capable
 * encoder and decoder types. Serializing writes the primary colour as element 0, or the secondary
 * colour when primary is null, and writes JsonNull when both are null. It then adds the warning
 * colour as element 1, but only when one is present. Deserializing parses elements 0 and 1 back
 * into colours through ColorParser. A missing index, a JSON null or null content each give a null
 * colour, and the fourth CellInfo argument is always null.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.KSerializer;

public final class ZDSCellColorSerializer implements KSerializer {
    public static final ZDSCellColorSerializer INSTANCE = new ZDSCellColorSerializer();
    public static final bs6 descriptor;

    static {
        // The descriptor is built once, with an empty array of type descriptors and the element
        // count of a registry created for the same serial name.
        SerialDescriptor[] typeDescriptorArr = new SerialDescriptor[0];
        String serialName = "ZDSCellColorSerializer";
        // The blank-name check runs before the registry is built; a blank name calls
        // throwIllegalArgument.
        if (StringChecks.isBlank(serialName)) {
            ArgumentChecks.throwIllegalArgument("Blank serial names are prohibited");
        }
        ElementRegistry elementRegistry = new ElementRegistry(serialName);
        descriptor = new bs6(serialName, DescriptorKinds.DEFAULT_KIND, elementRegistry.elementNames.size(), kotlin.collections.c.A1(typeDescriptorArr), elementRegistry);
    }

    @Override
    public final Object deserialize(ov1 decoder) {
        ZDColor parseHexColor;
        ZDColor parseHexColor2;
        ZDColor parseHexColor3;
        // A decoder that is not an az3 instance causes InvalidInputException before anything is
        // read.
        az3 decoder2 = decoder instanceof az3 ? (az3) decoder : null;
        if (decoder2 == null) {
            throw new InvalidInputException("This class can be loaded only by Json");
        }
        // The whole current element is read as a JsonArray. A shorter array only nulls the missing
        // slots; for example, a one-element array gives a null warning colour.
        JsonArray h = JsonElementUtils.asJsonArray(decoder2.l());
        // primary and secondary are both read from the first element
        JsonElement jsonElement2 = (JsonElement) ListUtils.getOrNull(0, h);
        Object obj = null;
        String g;
        if (jsonElement2 != null) {
            JsonPrimitive j = JsonElementUtils.asJsonPrimitive(jsonElement2);
            // A JsonNull element yields null content, so an explicit null decodes to a null colour
            // instead of being parsed.
            g = j instanceof JsonNull ? null : j.getContent();
            if (g != null) {
                parseHexColor = ColorParser.parseHexColor(g);
            } else {
                parseHexColor = null;
            }
        } else {
            parseHexColor = null;
        }
        jsonElement2 = (JsonElement) ListUtils.getOrNull(0, h);
        if (jsonElement2 != null) {
            JsonPrimitive j2 = JsonElementUtils.asJsonPrimitive(jsonElement2);
            g = j2 instanceof JsonNull ? null : j2.getContent();
            if (g != null) {
                parseHexColor2 = ColorParser.parseHexColor(g);
            } else {
                parseHexColor2 = null;
            }
        } else {
            parseHexColor2 = null;
        }
        // Index 1 holds the warning colour, the slot that serialize writes last.
        jsonElement2 = (JsonElement) ListUtils.getOrNull(1, h);
        if (jsonElement2 != null) {
            JsonPrimitive j3 = JsonElementUtils.asJsonPrimitive(jsonElement2);
            g = j3 instanceof JsonNull ? null : j3.getContent();
            if (g != null) {
                parseHexColor3 = ColorParser.parseHexColor(g);
            } else {
                parseHexColor3 = null;
            }
        } else {
            parseHexColor3 = null;
        }
        // The fourth constructor argument is null on every decode.
        return new CellInfo(parseHexColor, parseHexColor2, parseHexColor3, obj);
    }

    @Override
    public final void serialize(jf2 encoder, Object value) {
        CellInfo cellInfo = (CellInfo) value;
        // An encoder that is not a JsonSerialEncoder makes the method return without writing
        // anything, rather than throwing.
        JsonSerialEncoder encoder2 = encoder instanceof JsonSerialEncoder ? (JsonSerialEncoder) encoder : null;
        if (encoder2 == null) {
            return;
        }
        ArrayList arrayList = new ArrayList<>();
        ZDColor primary = cellInfo.primary;
        // Falling back keeps slot 0 filled when only secondary is set; primary null with secondary
        // set writes secondary's hex as element 0.
        if (primary == null) {
            primary = cellInfo.secondary;
        }
        if (primary != null) {
            JsonPrimitive c = JsonElementUtils.primitiveOf(primary.toHexString());
            arrayList.add(c);
        } else {
            arrayList.add(JsonNull.INSTANCE);
        }
        ZDColor warning = cellInfo.warning;
        // An absent warning is left out rather than written as null, so the array has one or two
        // elements; decode treats a missing index 1 the same as null.
        if (warning != null) {
            JsonPrimitive c2 = JsonElementUtils.primitiveOf(warning.toHexString());
            arrayList.add(c2);
        }
        encoder2.writeJsonConfig(new JsonArray(arrayList));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
