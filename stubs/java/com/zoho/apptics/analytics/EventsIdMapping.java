/*
 * Stand-in for the Apptics SDK's EventsIdMapping (analytics, crash and feedback SDK that no
 * registry serves). Plain stand-in: only the members the app uses; the app's subclass fills the
 * map from "group-event" to "eventId-groupId".
 */
package com.zoho.apptics.analytics;

import java.util.HashMap;

public abstract class EventsIdMapping {
    protected final HashMap<String, String> eventIdStringMapping = new HashMap<>();

    public abstract long getIdForEvent(String event, String eventGroup);

    public abstract long getIdForEvent(String eventsWithGroupSeparatedByHyphen);

    public abstract long getGroupIdForEvent(String event, String eventGroup);

    public abstract long getGroupIdForEvent(String eventsWithGroupSeparatedByHyphen);

    /**
     * Makes this the mapping AppticsEvents reads ids from.
     */
    protected void setUpMapping() {
        AppticsEvents.setEventsIdMapping(this);
    }
}
