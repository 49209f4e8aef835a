/*
 * Runs one of several suspend jobs in a single callable, chosen by an integer label fixed at
 * construction. The jobs forward to LocalRecipeDataSource.execute, look up and sync one crash
 * record, clear Room tables and then compact the database, animate a float, emit a pending
 * navigation event, or apply an item change and confirm it with a request. The same fields are
 * cast to different types in each branch, so encrypt is just a boolean whose meaning depends on
 * the label. The caller must pass a receiver of the type that label expects. Any label other than
 * 0 to 5 runs the item-change branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType as TransactionType
import androidx.room.execSQL
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.AnimationSpec

/**
 * Runs one of several suspend tasks, selected by [label].
 */
class SuspendTaskLambda2 private constructor(
    private val label: Int,
    private val perCallRef: Any?,
    private val encrypt: Boolean,
    private val factoryRef: Any?,
    private val loggerRef: Any?,
) : suspend (Any?) -> Unit {

    /**
     * The continuation is ignored and perCallRef stays null, so this constructor only stores the
     * label, flag and two references.
     */
    constructor(
        factoryRef: Any?,
        loggerRef: Any?,
        encrypt: Boolean,
        continuation: Continuation<*>?,
        label: Int,
    ) : this(label, null, encrypt, factoryRef, loggerRef)

    /**
     * Same mapping as the constructor above, with encrypt and loggerRef taking swapped positions
     * in the argument list.
     */
    constructor(
        factoryRef: Any?,
        encrypt: Boolean,
        loggerRef: Any?,
        continuation: Continuation<*>?,
        label: Int,
    ) : this(label, null, encrypt, factoryRef, loggerRef)

    /**
     * Always selects label 4, storing the animatable in perCallRef, the spec in factoryRef and the
     * end callback in loggerRef.
     */
    constructor(
        animatable: androidx.compose.animation.core.Animatable<Float, *>,
        encrypt: Boolean,
        spec: AnimationSpec,
        onEnd: Function0<*>,
        continuation: Continuation<*>?,
    ) : this(4, animatable, encrypt, spec, onEnd)

    override suspend fun invoke(receiver: Any?) {
        when (label) {
            0 -> {
                // For label 0 the receiver must be an AppLoggingSettings, whose peerHandle is
                // passed together with the stored channel.
                LocalRecipeDataSource.execute(
                    factoryRef as ByteReadChannel,
                    (receiver as AppLoggingSettings).peerHandle,
                    encrypt,
                    loggerRef as Logger,
                )
            }

            1 -> {
                // For label 1 the roles are swapped: the channel handle comes from the receiver
                // and the peer handle is the stored reference.
                LocalRecipeDataSource.execute(
                    (receiver as ChannelOwner).channelHandle,
                    factoryRef as PeerHandle,
                    encrypt,
                    loggerRef as Logger,
                )
            }

            2 -> {
                val repo: CrashSyncer = factoryRef as CrashSyncer
                val acct: JSONObject = loggerRef as JSONObject
                // The lookup runs on the IO dispatcher, and a null result means there is no crash
                // to send.
                val logEntry: CrashRecord? = Coroutines.switchContext(
                    BackgroundDispatchers.io,
                    CrashLookupTask(repo, acct, null),
                )
                // A true flag ends the branch after the lookup, so encrypt is always false in the
                // sync below.
                if (logEntry == null || encrypt) {
                    return
                }
                if (isDebugMode()) {
                    Log.d("Apptics Debug", "AppticsCrashTracker - Enter Attempt Sync or Timed Sync", null)
                }
                // The same list of row ids is handed to both the sync and the cleanup, so cleanup
                // acts on exactly the rows that were sent.
                val errorCount: ArrayList<Int> = arrayListOf(logEntry.rowId)
                val data: JSONArray = JSONArray()
                data.put(JSONObject(logEntry.crashJson))
                // The sync runs on IO and uses the record's device and user row ids.
                val syncResult: SyncResult = Coroutines.switchContext(
                    BackgroundDispatchers.io,
                    ApiResponse2(
                        encrypt,
                        repo,
                        logEntry.deviceRowId,
                        logEntry.userRowId,
                        SyncType.CRASH,
                        errorCount,
                        data,
                        null,
                    ),
                )
                // Cleanup runs in the repository's own sync context and receives the sync result.
                SyncRunner.runWith(
                    repo.syncContext,
                    CrashCleanupTask(syncResult, errorCount, repo, null, 0),
                )
            }

            3 -> {
                val db: RoomDatabase = factoryRef as RoomDatabase
                val connection: Transactor = receiver as Transactor
                // Invalidation state is synced only when no outer transaction is open.
                if (!connection.inTransaction()) {
                    db.invalidationTracker.sync()
                }
                // The table names come from loggerRef, and the IMMEDIATE type takes the write lock
                // at the start of the transaction.
                connection.withTransaction(
                    TransactionType.IMMEDIATE,
                    ClearTablesTask(encrypt, loggerRef as Array<String>, null),
                )
                // Checkpoint and compact only when no outer transaction is still open.
                if (connection.inTransaction()) {
                    return
                }
                // SQLite cannot run VACUUM inside a transaction, which is why the check above
                // returns early.
                connection.execSQL("PRAGMA wal_checkpoint(FULL)")
                connection.execSQL("VACUUM")
                // Refreshing invalidation lets observers of the cleared tables see the change.
                db.invalidationTracker.refreshAsync()
            }

            4 -> {
                val see = perCallRef as androidx.compose.animation.core.Animatable<Float, *>
                // animateTo suspends until the value reaches 1 for a true flag and 0 for a false
                // one, so the callback below runs only after the animation ends.
                see.animateTo(
                    if (encrypt) 1.0f else 0.0f,
                    factoryRef as AnimationSpec,
                )
                val onEnd: Function0<*> = loggerRef as Function0<*>
                onEnd.invoke()
            }

            5 -> {
                val sup: MutableState<Any?> = factoryRef as MutableState<Any?>
                // With no pending navigation, the branch returns and leaves the state unchanged.
                val orig: PendingNavigation = sup.value as PendingNavigation? ?: return
                val driver: EventSink? = loggerRef as EventSink?
                val event: NavigationEvent = if (encrypt) {
                    // A true flag restores the destination from the back stack, and a false flag
                    // shows it as a new fragment.
                    RestoreStateInBackStack(orig)
                } else {
                    ShowFragment(orig)
                }
                driver?.emit(event)
                // The state is cleared after emitting so the same navigation is not delivered
                // twice, and it is cleared even when the sink is null.
                sup.value = null
            }

            else -> {
                val pref: ReportRepository = factoryRef as ReportRepository
                val item: ItemRef = loggerRef as ItemRef
                // The change is applied locally first, and only a success leads on to the request.
                val mutationResult: ApiResult = ReportRepository.applyChange(pref, item, encrypt)
                if (mutationResult is ApiFailure) {
                    // The compare-and-set loop sets isBusy to false whatever its current value is.
                    do {
                        val busy = pref.isBusy.value
                    } while (!pref.isBusy.compareAndSet(busy, false))
                    pref.events.emit(ItemUpdate(item, encrypt, ReportRepository.toErrorKind(mutationResult)))
                    return
                }
                val requests: RequestExecutor = pref.executor
                // The executor runs the request that mirrors the local change.
                val requestResult: ApiResult = requests.execute(ItemRequestTask(encrypt, item, requests, null))
                return when (requestResult) {
                    is ApiSuccess -> {
                        do {
                            val busy = pref.isBusy.value
                        } while (!pref.isBusy.compareAndSet(busy, false))
                        pref.events.emit(ItemUpdate(item, encrypt, ErrorKind.None))
                    }

                    is ApiFailure -> {
                        // Undo the local change when the request failed.
                        ReportRepository.applyChange(pref, item, !encrypt)
                        do {
                            val busy = pref.isBusy.value
                        } while (!pref.isBusy.compareAndSet(busy, false))
                        pref.events.emit(ItemUpdate(item, encrypt, ReportRepository.toErrorKind(requestResult)))
                    }

                    // A unit result only clears the busy flag and emits no update.
                    ApiUnit -> {
                        do {
                            val busy = pref.isBusy.value
                        } while (!pref.isBusy.compareAndSet(busy, false))
                    }
                }
            }
        }
    }
}
