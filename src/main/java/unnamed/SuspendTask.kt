/*
 * Runs one of several suspending jobs chosen by an integer kind, with the payload cast to whatever
 * type that kind expects. The constructors only store kind and payload, and invoke and run both
 * dispatch through a single when. A payload of the wrong type fails with a ClassCastException at
 * run time. Kinds 0 and 8 return their job's result; all others return Unit.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import com.zoho.zadashboards.ZADApplication
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.suspendCancellableCoroutine

/** A suspending action run again on retry (kind 0 runs it and returns its result). */
typealias SuspendRetryAction = suspend () -> Any?

class SuspendTask(
    private val taskType: Int,
    private val data: Any?
) {
    /** The task's constructor in its (data, completion, taskType) order, as LoadStateHolder calls it; completion is unused. */
    constructor(data: Any?, completion: kotlin.coroutines.Continuation<*>?, taskType: Int) : this(taskType, data)

    /** Runs the task: the same as [run] (AppDataManager calls its session-close task so). */
    suspend operator fun invoke(): Any? = run()

    suspend fun run(): Any? {
        when (taskType) {
            0 -> return (data as SuspendRetryAction).invoke()
            1 -> {
                val db = data as AppticsDB
                // Runs three database operations one after another, each awaited before the next
                // starts.
                with(db.e()) {
                    DbOperations.multiTypeAdapter.executeSuspending(database, true, DaoQueryBlock(this, 1))
                }
                with(db.k()) {
                    DbOperations.multiTypeAdapter.executeSuspending(database, true, StatsDaoQueryBlock(this, 1))
                }
                with(db.h()) {
                    DbOperations.multiTypeAdapter.executeSuspending(database, true, DaoQueryBlock(this, 5))
                }
            }
            2 -> {
                val callback = data as ShareAccessCallback
                // prepare runs before the pending selection is read, and isDone is set afterwards
                // whether or not any follow-up was launched.
                callback.prepare()

                val pair = ShareAccessCallback.pendingSelection(callback)
                if (pair != null) {
                    val str = pair.first as String
                    val selection = (pair.second as SelectionMath).packedValue
                    val session = callback.session
                    // A follow-up starts on the session's dispatcher only for a non-empty string
                    // and a non-collapsed selection; otherwise this kind just marks itself done.
                    if (session != null && str.isNotEmpty() && !SelectionMath.isCollapsed(selection)) {
                        CoroutineHelpers.runUndispatched(
                            session.dispatcher,
                            LeaderAutoFollower(
                                session,
                                LeaderRetentionPolicy(session, str, selection, null, 3),
                                null
                            )
                        )
                    }
                }

                callback.isDone = true
            }
            3 -> {
                val holder = data as LoadStateHolder
                // Suspends until other code resumes the stored continuation; the holder is made
                // visible first, inside the suspension block.
                suspendCancellableCoroutine<Unit> { continuation ->
                    holder.visibility.targetState = true
                    holder.continuation = continuation
                }
            }
            4 -> {
                val onPremiseSession = (data as ZADApplication).onPremiseSession
                onPremiseSession.awaitLoaded()
            }
            // Kinds 5 and 6 do the same refresh.
            5 -> {
                val dao = data as DashboardReportDao
                refreshAllTabs(dao)
            }
            6 -> {
                val dao = data as DashboardReportDao
                refreshAllTabs(dao)
            }
            7 -> {
                val tracker = (data as AppComponent).jobTracker
                // Cancels the tracked job and waits for it to finish before returning.
                tracker.cancelAndJoin()
            }
            8 -> return fetchPair(data as PairFetchRequest)
            else -> (data as WorkspaceDataManager).refreshWorkspace()
        }
        return Unit
    }
}
