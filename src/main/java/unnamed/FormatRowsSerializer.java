/*
 * Serializes a FormatRow as a positional JSON array [fid, fontCol, bgCol, alignment] instead of an
 * object. Both directions cast to the JSON encoder and decoder, so other formats fail with
 * ClassCastException. Reading is lenient: missing positions and JSON null give an empty string for
 * the first two fields and null for the last two. Positions after the fourth are ignored.
 */
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class FormatRowsSerializer implements KSerializer<FormatRow> {
    public static final SerialDescriptor DESCRIPTOR;
    public static final FormatRowsSerializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        FormatRowsSerializer formatRowsSerializer = new FormatRowsSerializer();
        INSTANCE = formatRowsSerializer;
        if (!StringUtils.isBlank("formatRows")) {
            // The descriptor is named formatRows and declares no elements; the data goes through
            // encodeJsonElement and decodeJsonElement instead of field by field.
            DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor("formatRows", new SerialDescriptor[0], builder -> kotlin.Unit.INSTANCE);
        } else {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
    }

    @Override
    public final FormatRow deserialize(Decoder decoder) {
        // Throws when the decoded element is not a JSON array.
        JsonArray jsonArray = JsonElementKt.getJsonArray(((JsonDecoder) decoder).decodeJsonElement());
        JsonElement element = kotlin.collections.CollectionsKt.getOrNull(jsonArray, 0);
        String alignment = null;
        String fontColor = "";
        String fid;
        if (element != null) {
            // A nested array or object at any of the four positions makes getJsonPrimitive throw
            // rather than fall back.
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            // JsonNull is itself a JsonPrimitive whose content reads as the text null, so it is
            // checked first to keep that text out of the field.
            if (primitive instanceof JsonNull) {
                fid = null;
            } else {
                // Numbers and booleans come through as their text, so 5 becomes "5".
                fid = primitive.getContent();
            }
            if (fid == null) {
                fid = "";
            }
        } else {
            fid = "";
        }
        JsonElement element2 = kotlin.collections.CollectionsKt.getOrNull(jsonArray, 1);
        if (element2 != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element2);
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
        JsonElement element3 = kotlin.collections.CollectionsKt.getOrNull(jsonArray, 2);
        JsonPrimitive primitive3;
        String bgColor;
        if (element3 != null && !((primitive3 = JsonElementKt.getJsonPrimitive(element3)) instanceof JsonNull)) {
            bgColor = primitive3.getContent();
        } else {
            bgColor = null;
        }
        JsonElement element4 = kotlin.collections.CollectionsKt.getOrNull(jsonArray, 3);
        if (element4 != null) {
            JsonPrimitive primitive4 = JsonElementKt.getJsonPrimitive(element4);
            if (!(primitive4 instanceof JsonNull)) {
                alignment = primitive4.getContent();
            }
        }
        // For ["f1", null] the result is FormatRow("f1", "", null, null).
        return new FormatRow(fid, fontColor, bgColor, alignment);
    }

    @Override
    public final void serialize(Encoder encoder, FormatRow obj) {
        FormatRow formatRow = obj;
        // A null FormatRow throws NullPointerException here.
        formatRow.getClass();
        JsonEncoder jsonSerialEncoder = (JsonEncoder) encoder;
        ArrayList arrayList = new ArrayList<>();
        kotlinx.serialization.json.Json layoutState = jsonSerialEncoder.getJson();
        String str = formatRow.getFid();
        layoutState.getClass();
        // fid and fontCol use the non-null string serializer, so they are written as JSON strings.
        arrayList.add(layoutState.encodeToJsonElement(StringSerializer.INSTANCE, str));
        kotlinx.serialization.json.Json layoutState2 = jsonSerialEncoder.getJson();
        String str2 = formatRow.getFontCol();
        layoutState2.getClass();
        arrayList.add(layoutState2.encodeToJsonElement(StringSerializer.INSTANCE, str2));
        kotlinx.serialization.json.Json layoutState3 = jsonSerialEncoder.getJson();
        String str3 = formatRow.getBgCol();
        layoutState3.getClass();
        // bgCol and alignment use the nullable serializer, so null becomes JSON null, which
        // deserialize turns back into null; an empty string round-trips as an empty string.
        arrayList.add(layoutState3.encodeToJsonElement(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), str3));
        kotlinx.serialization.json.Json layoutState4 = jsonSerialEncoder.getJson();
        String str4 = formatRow.getMAlignment();
        layoutState4.getClass();
        arrayList.add(layoutState4.encodeToJsonElement(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), str4));
        // Writes four elements in the order deserialize reads them.
        jsonSerialEncoder.encodeJsonElement(new JsonArray(arrayList));
    }
}
