package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Encodes a FormatRow as a positional JSON array [fid, fontColor, bgColor, alignment], not an
 * object. serialize and deserialize must keep the same order.
 */
public final class FormatRowsSerializer implements Serializer {
    public static final bs6 DESCRIPTOR;
    public static final FormatRowsSerializer INSTANCE;

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        TypeDescriptor[] typeDescriptorArr;
        FormatRowsSerializer formatRowsSerializer = new FormatRowsSerializer();
        INSTANCE = formatRowsSerializer;
        typeDescriptorArr = new TypeDescriptor[0];
        // The serial name must be non-blank; a blank name throws during class initialization.
        if (!StringUtils.isBlank("formatRows")) {
            ElementRegistry elementRegistry = new ElementRegistry("formatRows");
            // The descriptor is built from an empty element-descriptor array.
            DESCRIPTOR = new bs6("formatRows", UnitType.unitPx, elementRegistry.elementNames.size(), kotlin.collections.c.A1(typeDescriptorArr), elementRegistry);
        } else {
            Preconditions.reportError("Blank serial names are prohibited");
            throw null;
        }
    }

    @Override
    public final Object deserialize(ov1 decoder) {
        // The decoder is cast to the JSON decoder type, and the decoded element must be a JSON
        // array.
        JsonArray jsonArray = JsonElementUtils.asJsonArray(((az3) decoder).l());
        // Entries missing at the end decode to defaults, because getOrNull returns null past the
        // end. For example, ["f1"] gives fid "f1", fontColor "", and null for bgColor and
        // alignment.
        JsonElement element = (JsonElement) ListUtils.getOrNull(0, jsonArray);
        String alignment = null;
        String fontColor = "";
        String fid;
        if (element != null) {
            JsonPrimitive primitive = JsonElementUtils.asJsonPrimitive(element);
            if (primitive instanceof JsonNull) {
                fid = null;
            } else {
                fid = primitive.getContent();
            }
            // fid and fontColor are never null: both JSON null and a missing entry become "".
            // bgColor and alignment keep null.
            if (fid == null) {
                fid = "";
            }
        } else {
            fid = "";
        }
        JsonElement element2 = (JsonElement) ListUtils.getOrNull(1, jsonArray);
        if (element2 != null) {
            JsonPrimitive primitive = JsonElementUtils.asJsonPrimitive(element2);
            String content;
            if (primitive instanceof JsonNull) {
                content = null;
            } else {
                content = primitive.getContent();
            }
            if (content != null) {
                fontColor = content;
            }
        }
        JsonElement element3 = (JsonElement) ListUtils.getOrNull(2, jsonArray);
        JsonPrimitive primitive3;
        String bgColor;
        if (element3 != null && !((primitive3 = JsonElementUtils.asJsonPrimitive(element3)) instanceof JsonNull)) {
            bgColor = primitive3.getContent();
        } else {
            bgColor = null;
        }
        JsonElement element4 = (JsonElement) ListUtils.getOrNull(3, jsonArray);
        if (element4 != null) {
            JsonPrimitive primitive4 = JsonElementUtils.asJsonPrimitive(element4);
            if (!(primitive4 instanceof JsonNull)) {
                alignment = primitive4.getContent();
            }
        }
        return new FormatRow(fid, fontColor, bgColor, alignment);
    }

    @Override
    public final void serialize(jf2 encoder, Object obj) {
        FormatRow formatRow = (FormatRow) obj;
        formatRow.getClass();
        JsonSerialEncoder jsonSerialEncoder = (JsonSerialEncoder) encoder;
        ArrayList arrayList = new ArrayList<>();
        JsonCodec layoutState = jsonSerialEncoder.getLayoutState();
        String str = formatRow.fid;
        layoutState.getClass();
        // fid and fontColor use the non-null string serializer. bgColor and alignment use the
        // nullable one, so null is written as JSON null.
        arrayList.add(JsonEncoding.toJsonElement(layoutState, str, z97.a));
        JsonCodec layoutState2 = jsonSerialEncoder.getLayoutState();
        String str2 = formatRow.fontColor;
        layoutState2.getClass();
        arrayList.add(JsonEncoding.toJsonElement(layoutState2, str2, z97.a));
        JsonCodec layoutState3 = jsonSerialEncoder.getLayoutState();
        String str3 = formatRow.bgColor;
        layoutState3.getClass();
        arrayList.add(JsonEncoding.toJsonElement(layoutState3, str3, BuiltinSerializers.nullable(z97.a)));
        JsonCodec layoutState4 = jsonSerialEncoder.getLayoutState();
        String str4 = formatRow.alignment;
        layoutState4.getClass();
        arrayList.add(JsonEncoding.toJsonElement(layoutState4, str4, BuiltinSerializers.nullable(z97.a)));
        // Always writes exactly four entries, including trailing nulls.
        jsonSerialEncoder.writeJsonConfig(new JsonArray(arrayList));
    }
}
