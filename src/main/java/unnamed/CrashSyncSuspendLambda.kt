package unnamed

import kotlinx.coroutines.CoroutineScope
import android.util.Log

public suspend fun CoroutineScope.runCrashSync(method: Int, sync: CrashSyncer) {
    // 0 selects the crash mutex and sync; any other value selects non-fatals.
    val mutex = if (method == 0) sync.crashMutex else sync.nonFatalMutex
    val constants = AppticsConstants.modules
    if (!AppticsDebug.isErrorTrackingEnabled) {
        val errorTracking = AppticsDebug.isErrorTrackingEnabled

        val debugMsg =  "AppticsCrashTracker - The pricing tag is: " +
                errorTracking + "."
        if(AppticsDebug.isDebugMode){
            Log.d("Apptics Debug", debugMsg, null)
        }
        return
    }
    // While mutex.isLocked is true the sync is skipped, logged only in debug mode.
    if (mutex.isLocked) {
        val debugMsg = if (method == 0) {
            "AppticsCrashTracker - The crash sync mutex was locked."
        } else {
            "AppticsCrashTracker - The non fatal sync mutex was locked."
        }
        if(AppticsDebug.isDebugMode){
            Log.d("Apptics Debug", debugMsg, null)
        }
        return
    }
    mutex.lock()
    try {
        if (method == 0) {
            sync.syncCrashes()
        } else {
            sync.syncNonFatals()
        }
    } finally {
        // Runs in finally so it follows mutex.lock() even when the sync throws.
        mutex.unlock(null)
    }
}
