/*
 * Makes the user stored under key current when ind is 0, otherwise clears it, keeping self.counter
 * in step with the row's isCurrent flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadLambda(ind: Int, self: AppStateManager, key: String) {
    val db = self.counter

    val cdb = self.cache
    when (ind) {
        0 -> {
            var m: AppticsUserInfo? = cdb.withDatabase(DbKeyLambda(key, null, 4)) as AppticsUserInfo?
            val ps = self.pendingState
            // Engagements get the counter's old value, so this runs before any db.set below.
            ps?.processEngagements(db.get())
            if (m == null) {
                val info = AppticsUserInfo(
                    userId = key, envTimeZone = environment().timeZone(), isCurrent = true
                )
                info.token = ""
                // the insert yields the new row id, or null when nothing was stored
                val rowId = cdb.withDatabase(DbUserLambda(info, null, 4)) as Long? ?: return
                // Reached only with a row id; a null insert result returned before the counter
                // changed.
                db.set(rowId.toInt())
                self.runWithFlag(rowId.toInt(), true)
                return
            } else {
                // An already current row leaves the counter as is and passes false; otherwise the
                // row turns current and the counter takes attempts.
                if (m.isCurrent) {
                    cdb.withDatabase(DbUserLambda(m, null, 3))
                    self.runWithFlag(m.attempts, false)
                } else {
                    m.isCurrent = true
                    cdb.withDatabase(DbUserLambda(m, null, 2))
                    db.set(m.attempts)
                    self.runWithFlag(m.attempts, true)
                }
                return
            }
        }

        else -> {
            // Every ind but 0 comes here; a missing row changes nothing.
            val res = cdb.withDatabase(DbKeyLambda(key, null, 7)) as AppticsUserInfo?
            val ps = self.pendingState
            if (res != null && ps != null) {
                ps.processEngagements(db.get())
            }
            if (res != null) {
                if (res.isCurrent) {
                    res.isCurrent = false
                    // The counter goes to -1 only when a current row loses its flag.
                    db.set(-1)
                    cdb.withDatabase(DbUserLambda(res, null, 6))
                    self.currentTask?.runFetch()
                }
                return
            }
            return
        }
    }
}
