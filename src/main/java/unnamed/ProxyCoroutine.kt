/*
 * Runs one of many short suspend bodies chosen by switchIndex: token fetches, continuation
 * bridging, job replacement, database reads and inserts, account callbacks, view-model state
 * updates and pivot-table actions. Each instance carries its inputs in payload and stateLabel.
 * invoke clones the instance through create and runs invokeSuspend once with a success result, and
 * no branch suspends. create decides which field receives the invocation argument and invoke
 * decides which branches pass their value back, so a new index must be handled consistently in
 * create, invoke and invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.accounts.zohoaccounts.CryptoUtil
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.AppticsDB_Impl
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.MutableState

/**
 * Every field is fixed at construction except stateLabel, which create may fill from the
 * invocation argument.
 */
internal class ProxyCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val switchIndex: Int
    var stateLabel: Any? = null
    val payload: Any?

    constructor(payload: Any?, continuation: Continuation<*>?, switchIndex: Int) : super(
        2,
        continuation as Continuation<Any?>?
    ) {
        this.switchIndex = switchIndex
        this.payload = payload
    }

    constructor(stateLabel: Any?, payload: Any?, continuation: Continuation<*>?, switchIndex: Int) : super(
        2,
        continuation as Continuation<Any?>?
    ) {
        this.switchIndex = switchIndex
        this.stateLabel = stateLabel
        this.payload = payload
    }

    /**
     * Only branch 8 uses this constructor: payload is a sign-in group name and stateLabel is the
     * ErrorCode to report.
     */
    constructor(payload: String, stateLabel: ErrorCode, continuation: Continuation<*>?) : super(
        2,
        continuation as Continuation<Any?>?
    ) {
        this.switchIndex = 8
        this.payload = payload
        this.stateLabel = stateLabel
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.switchIndex) {
            // For these indices the invocation argument becomes stateLabel and payload is carried
            // over; for example, the CoroutineScope used by 2, 12 and 13 arrives this way.
            2, 3, 4, 5, 12, 13 -> {
                val lambda = ProxyCoroutine(this.payload, completion, this.switchIndex)
                lambda.stateLabel = value
                lambda
            }

            // Index 8 is rebuilt through its typed constructor. All remaining indices ignore value
            // and copy both fields.
            8 -> ProxyCoroutine(this.payload as String, this.stateLabel as ErrorCode, completion)

            else -> ProxyCoroutine(this.stateLabel, this.payload, completion, this.switchIndex)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<*>) as ProxyCoroutine).invokeSuspend(
            Result.success(Unit)
        )
        // Only these branches hand their value to the caller; every other index reports Unit
        // whatever invokeSuspend returned.
        return when (this.switchIndex) {
            0, 2, 3, 4, 7, 12 -> result
            else -> Unit
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result is rethrown before any branch runs.
        result.getOrThrow()
        return when (this.switchIndex) {
            0 -> {
                try {
                    // Any exception from the fetch becomes a token object with no token value and
                    // an error built from the exception message, so the caller always receives an
                    // AccessToken instead of an exception.
                    EnhancedTokenManager.fetchEnhancedToken(this.payload as String)
                } catch (e: Exception) {
                    AccessToken(null, -1L, NetworkUtils.errorOf(e.message))
                }
            }

            1 -> {
                val cncur = this.payload as ResumableContinuation<Any?>
                try {
                    // The callable's value resumes the waiting continuation; if call() throws, the
                    // same continuation is resumed with that failure instead, so it is resumed
                    // once either way.
                    cncur.resumeWith(
                        Result.Companion.success((stateLabel as Callable<*>).call())
                    )
                } catch (e: Throwable) {
                    cncur.resumeWith(Result.Companion.failure(e))
                }
                Unit
            }

            2 -> {
                val scope = this.stateLabel as CoroutineScope
                val switcher = this.payload as JobSwitcher
                // The current job is taken out of the slot before launching, so the new task
                // receives it, or null when the slot was empty.
                val previousJob = switcher.activeJob.getAndSet(null) as TaskJob?
                val activeJob = switcher.activeJob
                val launched = CoroutineBuilders.launch(scope, null, null, TaskLambda(previousJob, switcher, null, 25), 3)
                var installed = false
                // Retry only while the slot is still empty.
                while (true) {
                    // Succeeds only if no other caller installed a job after getAndSet. When the
                    // compare fails but get() then sees null, the slot was cleared in between and
                    // the loop tries again; a non-null slot ends the loop with installed false.
                    if (activeJob.compareAndSet(null, launched)) {
                        installed = true
                    } else if (activeJob.get() == null) {
                        continue
                    }
                    break
                }
                // True only when this call's launched job ended up in the slot.
                installed
            }

            3 -> {
                val current = this.stateLabel as VersionedState
                // True only for an ActiveVersion whose version does not exceed the payload's.
                // Versions 4 or 5 against a payload of 5 give true, 6 against 5 gives false, and
                // any other state type gives false.
                current is ActiveVersion && current.version <= (this.payload as VersionedState).version
            }

            4 -> {
                val data = this.payload as ArrayList<Int?>
                val statsDao = (this.stateLabel as AppticsDB).i()
                val database = statsDao.database
                val builder = StringBuilder("SELECT * FROM NonFatalStats WHERE rowId IN (")
                val size = data.size
                // One placeholder is appended per id, and the same count sizes the query's
                // argument array; three ids give three placeholders and acquire with 3.
                StringFormatter.appendPlaceholders(size, builder)
                val _statement = androidx.room.RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
                // SQLite bind indices start at 1, so the n-th id binds at index n. A null id binds
                // SQL NULL, which matches no row in an IN list.
                var _argIndex = 1
                for (item in data) {
                    if (item == null) {
                        _statement.bindNull(_argIndex)
                    } else {
                        _statement.bindLong(_argIndex, item.toLong())
                    }
                    _argIndex++
                }
                // The query runs synchronously on the calling thread; Room's
                // assertNotSuspendingTransaction guards against doing this inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val _cursor: Cursor = database.query(_statement, null)
                try {
                    // Column positions are resolved once by name before iterating; a missing
                    // column throws instead of reading the wrong index.
                    val _cursorIndexOfDeviceRowId = getColumnIndexOrThrow(_cursor, "deviceRowId")
                    val _cursorIndexOfUserRowId = getColumnIndexOrThrow(_cursor, "userRowId")
                    val _cursorIndexOfSessionId = getColumnIndexOrThrow(_cursor, "sessionId")
                    val _cursorIndexOfRowId = getColumnIndexOrThrow(_cursor, "rowId")
                    val _cursorIndexOfNonFatalJsonData = getColumnIndexOrThrow(_cursor, "nonFatalJson")
                    val _cursorIndexOfSyncFailedCount = getColumnIndexOrThrow(_cursor, "syncFailedCounter")
                    val _cursorIndexOfSessionStartTime = getColumnIndexOrThrow(_cursor, "sessionStartTime")
                    val _cursorIndexOfRetryCount = getColumnIndexOrThrow(_cursor, "retryCount")
                    val _cursorIndexOfFirstAttemptTimestamp = getColumnIndexOrThrow(_cursor, "firstAttemptTimestamp")
                    val _cursorIndexOfLastAttemptTimestamp = getColumnIndexOrThrow(_cursor, "lastAttemptTimestamp")
                    // The list is presized to the row count. Each row becomes one record built
                    // from the device, user and session ids, and the remaining columns are set
                    // afterwards as properties.
                    val _result = ArrayList<NonFatalRecord>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: NonFatalRecord
                        val _tmpDeviceRowId: Int
                        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
                        val _tmpUserRowId: Int
                        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
                        val _tmpSessionId: Long
                        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
                        _item = NonFatalRecord(_tmpDeviceRowId, _tmpUserRowId, _tmpSessionId)
                        val _tmpRowId: Int
                        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                        _item.rowId = _tmpRowId
                        val _tmpNonFatalJsonData: String?
                        if (_cursor.isNull(_cursorIndexOfNonFatalJsonData)) {
                            _tmpNonFatalJsonData = null
                        } else {
                            _tmpNonFatalJsonData = _cursor.getString(_cursorIndexOfNonFatalJsonData)
                        }
                        _item.nonFatalJson = _tmpNonFatalJsonData!!
                        val _tmpSyncFailedCount: Int
                        _tmpSyncFailedCount = _cursor.getInt(_cursorIndexOfSyncFailedCount)
                        _item.syncFailedCounter = _tmpSyncFailedCount
                        val _tmpSessionStartTime: Long
                        _tmpSessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
                        _item.sessionStartTime = _tmpSessionStartTime
                        val _tmpRetryCount: Int
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount)
                        _item.retryCount = _tmpRetryCount
                        val _tmpFirstAttemptTimestamp: Long
                        _tmpFirstAttemptTimestamp = _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)
                        _item.firstAttemptTimestamp = _tmpFirstAttemptTimestamp
                        val _tmpLastAttemptTimestamp: Long
                        _tmpLastAttemptTimestamp = _cursor.getLong(_cursorIndexOfLastAttemptTimestamp)
                        _item.lastAttemptTimestamp = _tmpLastAttemptTimestamp
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The cursor is closed and the pooled statement released on every exit,
                    // including when mapping a row throws.
                    _cursor.close()
                    _statement.release()
                }
            }

            5 -> {
                val appticsDb = this.stateLabel as AppticsDB
                val entities = this.payload as List<*>
                // The debug message is written only for a non-empty list, and only while debug
                // mode is on.
                if (entities.isNotEmpty()) {
                    DebugLogger.listeners
                    if (AppticsDebug.isDebugMode) {
                        Log.d("Apptics Debug", "Attachment entities have been inserted in the database.", null)
                    }
                }
                val attachmentDao = appticsDb.c()
                val database = attachmentDao.database as AppticsDB_Impl
                database.assertNotSuspendingTransaction()
                // All inserts share one transaction. setTransactionSuccessful is reached only
                // after every entity is inserted, so an exception from any insert makes
                // endTransaction roll back the whole batch.
                database.beginTransaction()
                try {
                    val adapter = attachmentDao.adapter as InsertionAdapter
                    // One statement is reused for every entity, rebound before each executeInsert,
                    // and released in the inner finally before the transaction ends.
                    val statement: SupportSQLiteStatement = adapter.acquireStatement()
                    try {
                        for (entity in entities) {
                            adapter.bindEntity(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        adapter.releaseStatement(statement)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }

            6 -> {
                val action = this.payload as ProfileResponse
                ScopeTokenManager.applyProfile(action)
                Unit
            }

            7 -> {
                val response = (this.stateLabel as ScopeTokenManager).requestProfile(this.payload as UserProfile)
                val map = HashMap<Any?, Any?>()
                // A successful response has its headers copied into the map. Otherwise the map
                // holds a single header_error entry with the error code's name, so callers can
                // tell the two outcomes apart by that key.
                if (ResponseChecks.isSuccessful(response)) {
                    map.putAll(response.headers())
                } else {
                    map.put("header_error", response.errorCode.name)
                }
                map
            }

            8 -> {
                val groupName = this.payload as String

                // Only groups other than GSignIn and GSignUp forward the error to the registered
                // statement holder; when no holder is set, nothing is reported.
                if (groupName != "GSignIn" && groupName != "GSignUp") {
                    ScopeTokenManager.shared
                    val callback = ScopeTokenManager.statementHolder
                    callback?.onError(this.stateLabel as ErrorCode)
                } else {
                    ScopeTokenManager.shared
                }
                Unit
            }

            // A null stateLabel skips the call; otherwise the payload DeviceInfo is passed to
            // microdnsDomain.
            9 -> {
                (this.stateLabel as AbstractStatementHolder?)?.microdnsDomain(this.payload as DeviceInfo)
                Unit
            }

            10 -> {
                // The steps run in this order: CryptoUtil.e on the manager's context, load the
                // stored user value, sync the registry entry for the caller's context, then submit
                // the loaded value.
                val manager = this.stateLabel as ScopeTokenManager
                val context = manager.context
                CryptoUtil.e(context)
                val userDevice = IamHelper.loadUserValue(context, false)
                val registry = ScopeTokenManager.shared
                val caller = this.payload as Context
                registry.forContext(caller).sync(caller, 1)
                manager.submitUserValue(userDevice, 1, false, null)
                Unit
            }

            11 -> {
                // While the view model is locked, the new items are dropped and isRefreshing keeps
                // its current value.
                if (!((this.stateLabel as ReportInsightsViewModel).isLocked.value as Boolean)) {
                    (this.stateLabel as ReportInsightsViewModel).items.value = this.payload as List<*>
                    (this.stateLabel as ReportInsightsViewModel).isRefreshing.value = false
                }
                Unit
            }

            12 -> {
                val scopedInvocation: CoroutineContext = (this.stateLabel as CoroutineScope).scopeContext()
                val block = this.payload as InterruptibleBlock
                try {
                    val interruptState = InterruptibleState()
                    // The interrupt state is attached to the Job of the scope's context, so the
                    // blocking block is tied to that job's cancellation.
                    interruptState.cancelHandle = IamHelper.attachHandler(IamHelper.jobOf(scopedInvocation), true, interruptState)
                    val updater = InterruptibleState.STATE
                    while (true) {
                        val current = updater.get(interruptState)
                        // State 0 is written back by compare-and-set and the block then runs;
                        // states 2 and 3 also go on to run it, and any other value goes to
                        // invalidState followed by a throw.
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                InterruptibleState.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(interruptState, current, 0)) {
                            continue
                        }
                        try {
                            // The block's result is the branch result, and index 12 passes it
                            // through invoke; clearInterrupt runs however the block ends.
                            return block.invoke()
                        } finally {
                            interruptState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the block surfaces as a CancellationException that keeps
                    // the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            13 -> {
                val scope = this.stateLabel as CoroutineScope
                val holder = this.payload as LifecycleScopeHolder
                val lifecycle = holder.lifecycle

                // At INITIALIZED or any later stage the holder is added as an observer; an earlier
                // stage cancels the scope's context instead, with no cause.
                if (lifecycle.currentStage() >= LifecycleStage.INITIALIZED) {
                    lifecycle.addObserver(holder)
                } else {
                    IamHelper.cancelContext(scope.scopeContext(), null)
                }
                Unit
            }

            14 -> {
                // The entry is looked up by the target's key, and a missing entry leaves nothing
                // to dispose.
                val fontFamily = (stateLabel as ObjectRegistry).objects[(this.payload as ProgressTarget).key] as ThemeHolder?
                if (fontFamily != null) {
                    ThemeHolder.dispose(fontFamily)
                }
                Unit
            }

            15 -> {
                val controller = this.stateLabel as SelectionController
                val items = this.payload as ObservableValue
                SelectionDefaults.current
                // The controller is enabled exactly when the observed list has at least one item.
                controller.setEnabled(!(items.value as List<*>).isEmpty())
                Unit
            }

            // stateLabel is a one-argument callback applied to the payload model; its return value
            // is discarded.
            16 -> {
                (this.stateLabel as Function1<Any?, Any?>).invoke(this.payload as PivotTableModel)
                Unit
            }

            17 -> {
                val model = this.payload as PivotTableModel
                val namedItem = this.stateLabel as NamedItem
                // Both sort item types are submitted unchanged.
                if (namedItem is SortItemA) {
                    PivotTableModel.submit(model, namedItem, null, 2)
                } else if (namedItem is SortItemB) {
                    PivotTableModel.submit(model, namedItem, null, 2)
                } else {
                    // Any NamedItem other than the two sort types or DirectRowCell ends in
                    // noBranchMatched and returns null.
                    if (namedItem !is DirectRowCell) {
                        Preconditions.noBranchMatched()
                        return null
                    }
                    val node = namedItem.row
                    val cell = namedItem.cell
                    val colIndex = namedItem.index
                    // A cell at its node's own level is submitted as is. A node whose level is
                    // below colIndex matches neither branch and submits nothing.
                    if (node.level() == colIndex) {
                        PivotTableModel.submit(model, namedItem, null, 2)
                    } else if (node.level() > colIndex) {
                        // On a transposed model the original item is submitted here, and the
                        // ancestor lookup below still runs, so it can submit a second item.
                        if (model.isTransposed) {
                            PivotTableModel.submit(model, namedItem, null, 2)
                        }
                        // The ancestor path is the first colIndex + 1 comma-separated segments of
                        // the node's path: path A,B,C with colIndex 1 gives A,B.
                        val siblingNode =
                            model.findNode(
                                ListUtils.joinToString(
                                    ListUtils.take(StringUtils.split(node.path, arrayOf(","), 6), colIndex + 1),
                                    ",",
                                    null,
                                    null,
                                    null,
                                    62,
                                ),
                            )
                        // The item is resubmitted against that ancestor only when the ancestor
                        // exists and holds the same cell; index, expand flag and display name are
                        // kept.
                        if (siblingNode != null && siblingNode.cell == cell) {
                            val updatedNamedItem =
                                DirectRowCell(siblingNode, namedItem.index, cell, namedItem.isExpandAction, namedItem.displayName)
                            PivotTableModel.submit(model, updatedNamedItem, null, 2)
                        }
                    }
                }
                Unit
            }

            18 -> {
                val values = this.stateLabel as MutableState<Any?>
                ListDefaults.current
                // payload is cleared to null only when the values list is non-empty; an empty list
                // leaves it untouched.
                if (!(values.value as List<*>).isEmpty()) {
                    (this.payload as MutableState<Any?>).value = null
                }
                Unit
            }

            else -> {
                // setAction runs only when the requested action differs from the current one, so
                // repeating the same name changes nothing.
                val lastActionState = (this.stateLabel as ActionHandler).currentAction()
                val actionName = this.payload as String

                if (lastActionState != actionName) {
                    (this.stateLabel as ActionHandler).setAction(actionName)
                }
                Unit
            }
        }
    }
}
