/*
 * Stand-in for the Apptics SDK's AppticsApiTracker (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; each tracked call's duration and response code are kept in memory.
 */
package com.zoho.apptics.analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class AppticsApiTracker {
    private static final Map<Integer, long[]> running = new HashMap<>();
    private static final Map<Integer, long[]> finished = new HashMap<>();
    private static int nextId = 1;

    private AppticsApiTracker() {
    }

    /**
     * Returns the id that endTrackApi takes.
     */
    public static synchronized int startTrackApi(long apiId, String requestMethod) {
        int id = nextId++;
        running.put(id, new long[]{apiId, SystemClock.elapsedRealtime()});
        return id;
    }

    /**
     * Records {apiId, duration in ms, response code}; an unknown id is ignored.
     */
    public static synchronized void endTrackApi(int trackingId, int responseCode) {
        long[] start = running.remove(trackingId);
        if (start != null) {
            finished.put(trackingId, new long[]{start[0], SystemClock.elapsedRealtime() - start[1], responseCode});
        }
    }

    public static synchronized Map<Integer, long[]> getFinished() {
        return new HashMap<>(finished);
    }
}
