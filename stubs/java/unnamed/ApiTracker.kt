// Stand-in for the Apptics analytics SDK's API tracker (the SDK's internal holder of tracked network calls; the
// analytics SDK is outside code that no registry serves), which ZDApiTracker calls under the name ApiTracker.
// Plain stand-in: only the members that caller uses. It keeps the id counter and the calls still running (the
// SDK's own ongoing calls and the legacy ones ZDApiTracker starts), and the session tracker whose current session
// (none while nothing starts one through it) tags each completed call.
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ApiTracker {
    /** Gives each started call its tracking id. */
    val trackIdCounter = AtomicInteger(0)

    /** Calls started through the SDK's own tracking, by tracking id. */
    val ongoingApis: MutableMap<Int, Any> = ConcurrentHashMap()

    /** Calls started through the legacy path (ZDApiTracker.startTrackApi), by tracking id. */
    val legacyOngoingApis: MutableMap<Int, LegacyOngoingApi> = ConcurrentHashMap()

    val sessionTracker = SessionTracker()

    /** The app session calls are counted in; currentSession is null while no session runs. */
    class SessionTracker {
        @Volatile
        var currentSession: Session? = null
    }

    class Session(val sessionId: Long)
}
