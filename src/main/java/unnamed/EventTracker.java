/*
 * Logs the value of each tracked event under a fixed Timber tag, then hands the same event to
 * every listener in the shared static list, in list order.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class EventTracker {
    public static final ArrayList listeners = new ArrayList();

    public static void trackEvent(Headers2 headers2) {
        String str = "Event tracked: ".concat((String) headers2.value);
        timber.log.Timber.Forest.tag("ZDEventTracking").d(str, new Object[0]);
        for (Function1 function1 : (ArrayList<Function1>) listeners) {
            function1.invoke(headers2);
        }
    }
}
