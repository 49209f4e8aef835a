/*
 * Holds one app-updates popup event and turns it into a flat JSON object. The object's size,
 * measured as the length of its JSON text, is reported along with the event type. edge and
 * networkStatus are mutable, and toJson and size read them when they are called, so set them
 * first.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUpdatesPopupEvent implements JsonValue {
    public final String action;
    public final long sessionStartTime;
    public final long triggeredTime;
    public final String updateId;
    public String edge;
    public int networkStatus;

    public AppUpdatesPopupEvent(String action, long sessionStartTime, long triggeredPopupTime, String updateId) {
        if (action == null) throw new NullPointerException("action");
        this.action = action;
        this.sessionStartTime = sessionStartTime;
        this.triggeredTime = triggeredPopupTime;
        this.updateId = updateId;
        // Until a caller sets them, edge is empty and networkStatus is -1.
        this.edge = "";
        this.networkStatus = -1;
    }

    @Override
    public JSONObject toJson() throws JSONException {

        String action = this.action;
        // action cannot be null after the constructor, but an empty action still yields null, so
        // callers of toJson must handle a null result.
        if (StringUtils.isNullOrEmpty(action)) {
            return null;
        }

        JSONObject json = new JSONObject();
        json.put("action", action);
        json.put("sessionstarttime", this.sessionStartTime);
        json.put("triggeredtime", this.triggeredTime);
        json.put("updateid", this.updateId);
        json.put("edge", this.edge);
        json.put("networkstatus", this.networkStatus);
        json.put("networkbandwidth", 0);
        return json;
    }

    @Override
    public EventType type() {
        return EventType.APP_UPDATES_POPUP;
    }

    @Override
    public int size() throws JSONException {
        // The JSON is built anew on each call, and an event with an empty action measures 0.
        JSONObject json =toJson();
        if (json != null) {
            String jsonString = json.toString();
            return jsonString == null ? 0 : jsonString.length();
        }
        return 0;
    }
}
