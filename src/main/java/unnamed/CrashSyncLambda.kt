/*
 * Builds database callbacks that settle stored crash or non-fatal rows after a sync attempt:
 * config.a picks between two DAO runs that differ only in the trailing 0 or 1, and an UNKNOWN_HOST
 * result also starts tracker work.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.core.AppticsDB

// Clears the synced crash rows, or counts a failed sync for them
internal fun syncCrashesUpdate(config: b00, crashes: ArrayList<*>, tracker: qk2): suspend (AppticsDB) -> Unit = { db ->
    if (!config.a) {
        val crashDao = db.d()
        // The DAO job goes through k16.g.u on the DAO's a field with true; the failure path passes
        // 0 and the cleared path 1.
        k16.g.u(crashDao.a, true, zi1(crashDao, crashes, 0))

        if (config.b == a00.UNKNOWN_HOST) {
            y48.t(tracker.b, x(crashes, tracker, null, 13))
        }

        if (yy9.D()) {
            Log.d("Apptics Debug", "AppticsCrashTracker - Sync failed counter called. Crash process rows: $crashes", null)
        }
    } else {
        val crashDao = db.d()
        k16.g.u(crashDao.a, true, zi1(crashDao, crashes, 1))

        if (yy9.D()) {
            Log.d("Apptics Debug", "AppticsCrashTracker - Sent crashes have been cleared.", null)
        }
    }
}

// Clears the synced non-fatal rows, or counts a failed sync for them
internal fun syncNonFatalsUpdate(config: b00, nonFatals: ArrayList<*>, tracker: qk2): suspend (AppticsDB) -> Unit = { db ->
    if (!config.a) {
        val nonFatalDao = db.i()
        k16.g.u(nonFatalDao.a, true, f85(nonFatalDao, nonFatals, 0))

        // Here the debug log comes before the UNKNOWN_HOST check, the reverse of the crash path;
        // logs appear only when yy9.D() is true.
        if (yy9.D()) {
            Log.d("Apptics Debug", "AppticsCrashTracker - Sync failed counter called. Non fatal process rows: $nonFatals", null)
        }

        if (config.b == a00.UNKNOWN_HOST) {
            y48.t(tracker.b, ae0(nonFatals, tracker, null, 4))
        }
    } else {
        val nonFatalDao = db.i()
        k16.g.u(nonFatalDao.a, true, f85(nonFatalDao, nonFatals, 1))

        if (yy9.D()) {
            Log.d("Apptics Debug", "AppticsCrashTracker - Sent Non fatal have been cleared.", null)
        }
    }
}
