package unnamed

import kotlinx.coroutines.CoroutineScope
import android.util.Log

public suspend fun CoroutineScope.runCrashSync(method: Int, sync: CrashSyncer) {
    // 0 selects the crash mutex and sync; any other value selects non-fatals.
    val mutex = if (method == 0) sync.crashMutex else sync.nonFatalMutex
    val constants = AppticsConstants.moduleSet
    if (!AppUtils2.isErrorTrackingEnabled()) {
        val errorTracking = AppUtils2.isErrorTrackingEnabled()

        val debugMsg =  "AppticsCrashTracker - The pricing tag is: " +
                errorTracking + "."
        if(AppUtils2.isDebugMode()){
            Log.d("Apptics Debug", debugMsg, null)
        }
        return
    }
    // While mutex.f() is true the sync is skipped, logged only in debug mode.
    if (mutex.f()) {
        val debugMsg = if (method == 0) {
            "AppticsCrashTracker - The crash sync mutex was locked."
        } else {
            "AppticsCrashTracker - The non fatal sync mutex was locked."
        }
        if(AppUtils2.isDebugMode()){
            Log.d("Apptics Debug", debugMsg, null)
        }
        return
    }
    mutex.b()
    try {
        if (method == 0) {
            sync.syncCrashes()
        } else {
            sync.syncNonFatals()
        }
    } finally {
        // Runs in finally so it follows mutex.b() even when the sync throws.
        mutex.e(null)
    }
}
