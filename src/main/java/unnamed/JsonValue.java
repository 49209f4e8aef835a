/*
 * Contract for values that produce a JSONObject, a size and an EventType.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonValue {
    JSONObject toJson() throws JSONException;
    
    int size() throws JSONException;

    EventType type();
}
