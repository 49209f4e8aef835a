/*
 * Converts org.json trees into plain Java collections: objects become Hashtables and arrays become
 * ArrayLists. The two methods call each other for nested values, so no JSONObject or JSONArray is
 * left in the result. Any other value is stored exactly as get returns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonConverter {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(JsonConverter.class.getName());
    }

    public static ArrayList jsonArrayToList(JSONArray array) throws JSONException {
        ArrayList arrayList = new ArrayList();
        // Element order is kept, and an empty array gives an empty list.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                arrayList.add(jsonObjectToHashtable((JSONObject) value));
            } else if (value instanceof JSONArray) {
                arrayList.add(jsonArrayToList((JSONArray) value));
            } else {
                arrayList.add(value);
            }
        }
        return arrayList;
    }

    public static Hashtable jsonObjectToHashtable(JSONObject object) throws JSONException {
        // Key order is not kept, since a Hashtable does not keep insertion order.
        Hashtable hashtable = new Hashtable();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Hashtable rejects null values, but org.json stands for JSON null with the
            // JSONObject.NULL object, which is stored as is.
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                hashtable.put(key, jsonObjectToHashtable((JSONObject) value));
            } else if (value instanceof JSONArray) {
                hashtable.put(key, jsonArrayToList((JSONArray) value));
            } else {
                hashtable.put(key, value);
            }
        }
        return hashtable;
    }
}
