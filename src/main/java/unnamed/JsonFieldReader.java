/*
 * Null-tolerant lookups on kotlinx.serialization JSON objects. Each getter returns null when the
 * object is null, the key is absent or the element is of the wrong kind, so lookups can be chained
 * without exception handling. A separate helper picks a string from an index-keyed map and falls
 * back to a list.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.json.JsonNull;

public abstract class JsonFieldReader {
    public static String getJsonPrimitiveContent(kotlinx.serialization.json.JsonObject jsonObject, String key) {
        kotlinx.serialization.json.JsonPrimitive primitive;
        if (jsonObject != null) {
            kotlinx.serialization.json.JsonElement element = (kotlinx.serialization.json.JsonElement) jsonObject.get(key);
            if (element != null) {
                if (element instanceof kotlinx.serialization.json.JsonPrimitive) {
                    primitive = (kotlinx.serialization.json.JsonPrimitive) element;
                } else {
                    primitive = null;
                }
                if (primitive != null) {
                    JsonConstants constants = JsonElementUtils.CONSTANTS;
                    // A JSON null is itself a primitive, so it needs its own check; without it the
                    // literal content "null" would be returned as text.
                    if (!(primitive instanceof JsonNull)) {
                        return primitive.getContent();
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static kotlinx.serialization.json.JsonArray getJsonArray(kotlinx.serialization.json.JsonObject jsonObject, String key) {
        kotlinx.serialization.json.JsonElement element;
        if (jsonObject != null) {
            element = (kotlinx.serialization.json.JsonElement) jsonObject.get(key);
        } else {
            element = null;
        }
        if (element instanceof kotlinx.serialization.json.JsonArray) {
            return (kotlinx.serialization.json.JsonArray) element;
        }
        return null;
    }

    public static String getStringOrFallback(LinkedHashMap linkedHashMap, int i, List list) {
        // The int key is boxed to Integer, so the map must be keyed by Integer. A missing key or a
        // stored null falls back to the list: with map {2="x"} and list [a, b, c], index 2 gives
        // "x" and index 1 gives "b". An index past the list's end throws when the map has no entry
        // for it.
        String str = (String) linkedHashMap.get(i);
        return str == null ? (String) list.get(i) : str;
    }

    public static kotlinx.serialization.json.JsonObject getJsonObject(kotlinx.serialization.json.JsonObject jsonObject, String key) {
        kotlinx.serialization.json.JsonElement element;
        // The instanceof check also turns JsonNull, primitives and arrays into a null result.
        if (jsonObject != null && (element = (kotlinx.serialization.json.JsonElement) jsonObject.get(key)) != null && (element instanceof kotlinx.serialization.json.JsonObject)) {
            return (kotlinx.serialization.json.JsonObject) element;
        }
        return null;
    }
}
