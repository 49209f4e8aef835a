package unnamed

import com.zoho.apptics.core.AppticsDB

/**
 * Suspending task over [arg1]. Modes 0, 2 and any other mode hand the list to a DAO of the
 * [AppticsDB] receiver; mode 1 runs the list with a [DataAction] receiver.
 */
class DbSuspendTask(val arg1: List<*>, val mode: Int) {

    /**
     * For any mode but 1, arg2 must be an AppticsDB, and for mode 1 a DataAction; otherwise the
     * cast throws ClassCastException.
     */
    suspend fun invoke(arg2: Any) {
        when (mode) {
            0 -> {
                val dao = (arg2 as AppticsDB).b()
                // The dao's own database is passed along so the DbTask runs against the same
                // database instance the dao belongs to.
                AppCoroutines.Companion.execute(dao.database, true, DbTask(2, dao, arg1))
            }
            1 -> {
                val task = arg2 as DataAction
                SuspendRunner.runAllSuspending(arg1, task)
            }
            2 -> {
                val dao = (arg2 as AppticsDB).d()
                AppCoroutines.Companion.execute(dao.database, true, EventLambda(dao, arg1, 2))
            }
            else -> {
                val dao = (arg2 as AppticsDB).i()
                AppCoroutines.Companion.execute(dao.database, true, ConfigLambda(dao, arg1, 2))
            }
        }
    }
}
