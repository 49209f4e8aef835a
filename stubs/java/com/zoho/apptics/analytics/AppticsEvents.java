/*
 * Stand-in for the Apptics SDK's AppticsEvents (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; events are kept in memory and written to the log.
 */
package com.zoho.apptics.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppticsEvents {
    private static final List<String[]> events = Collections.synchronizedList(new ArrayList<>());

    private static EventsIdMapping eventsIdMapping;

    private AppticsEvents() {
    }

    static void setEventsIdMapping(EventsIdMapping mapping) {
        eventsIdMapping = mapping;
    }

    /**
     * The id of the event in the mapping the app set up, or 0 when there is none.
     */
    public static long getEventId(String eventName, String groupName) {
        return eventsIdMapping == null ? 0 : eventsIdMapping.getIdForEvent(eventName, groupName);
    }

    public static void addEvent(String eventName, String groupName) {
        events.add(new String[]{groupName, eventName});
        Log.d("Apptics", "event " + groupName + "/" + eventName);
    }

    /**
     * Each entry is {group, event}, in the order added.
     */
    public static List<String[]> getEvents() {
        return new ArrayList<>(events);
    }
}
