package unnamed

import android.util.Log
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

// Stand-in for the crash SDK's crash listener (SingletonFactory case 1; AppticsCrashTracker adds it to the
// CrashHandler): it hands each uncaught crash, in the shape the tracker gives an ANR, to the crash store.
class CrashTrackerState : CrashHandler.Listener {
    override fun handle(throwable: Throwable) {
        val now = System.currentTimeMillis()
        val json = JSONObject()
            .put("issuename", throwable.toString())
            .put("happenedat", now)
            .put("screenname", ActivityTracker.instance.currentActivity?.get()?.javaClass?.canonicalName ?: "")
            .put("message", Log.getStackTraceString(throwable))
            .put("happenedcount", 1)
            .put("errortype", "java")
            .put("listofhappenedtime", now)
        runBlocking { (AppServices.notifications.value as CrashSyncContract).reportIfEnabled(json, false) }
    }
}
