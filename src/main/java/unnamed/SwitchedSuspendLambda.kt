// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.zoho.apptics.core.AppticsDB
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambdas sharing one class: [caseIdx] picks the body that runs,
 * [label] is the resume point of that body's state machine.
 */
class SwitchedSuspendLambda private constructor(
    @JvmField val caseIdx: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body, 0 on every fresh instance. Each body assigns it just
     * before a suspending call, so the next invokeSuspend re-enters after that call. A label that
     * the body does not expect goes to Checks.fail with the "resume before invoke" message.
     */
    @JvmField var label: Int = 0

    /**
     * Leaves first null. create uses this form when the lambda's argument is stored into first
     * right after construction, and case 24 uses it to build a case 23 body with the holder in
     * second and the user block in third.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<*>?, caseIdx: Int) :
        this(caseIdx, null, second, third, completion as Continuation<Any?>?)

    /**
     * Leaves first and second null. Cases 6 and 7 use those slots only to keep values across
     * suspensions, while cases 20 and 26 fill second from create's argument.
     */
    constructor(third: Any?, completion: Continuation<*>?, caseIdx: Int) :
        this(caseIdx, null, null, third, completion as Continuation<Any?>?)

    /**
     * Copies all three captured slots unchanged. Cases 0, 11, 12, 14, 22, 24, 28 and the fallback
     * case get every input at construction and ignore create's argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, caseIdx: Int) :
        this(caseIdx, first, second, third, completion as Continuation<Any?>?)

    /**
     * Every start builds a new instance with label 0 from this template, so resuming one run never
     * disturbs the template or another run. The argument is stored into first for most cases and
     * into second for cases 20 and 26. It is dropped for cases 0, 6, 7, 10, 11, 12, 14, 19, 22,
     * 24, 28 and the fallback.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (caseIdx) {
            // Case 0 ignores the argument: the sink, the event and the dispose handle all come
            // from the template's slots.
            0 -> SwitchedSuspendLambda(first, second, third, completion, 0)
            1 -> {
                // Cases 1 to 5 receive their input, or an input pair for cases 3 and 4, as the
                // argument and keep the block and handler node captured in second and third.
                val created = SwitchedSuspendLambda(second, third, completion, 1)
                created.first = value
                created
            }
            2 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 2)
                created.first = value
                created
            }
            3 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 3)
                created.first = value
                created
            }
            4 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 4)
                created.first = value
                created
            }
            5 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 5)
                created.first = value
                created
            }
            // Cases 6 and 7 capture only the manager in third. first and second start empty
            // because those bodies later use them to hold the mutex, the credentials or the
            // session across suspensions.
            6 -> SwitchedSuspendLambda(third, completion, 6)
            7 -> SwitchedSuspendLambda(third, completion, 7)
            8 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 8)
                created.first = value
                created
            }
            9 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 9)
                created.first = value
                created
            }
            // Case 10 discards the argument and leaves first null; first is later reused to hold a
            // caught Throwable while the release step runs.
            10 -> SwitchedSuspendLambda(second, third, completion, 10)
            11 -> SwitchedSuspendLambda(first, second, third, completion, 11)
            12 -> SwitchedSuspendLambda(first, second, third, completion, 12)
            13 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 13)
                created.first = value
                created
            }
            14 -> SwitchedSuspendLambda(first, second, third, completion, 14)
            15 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 15)
                created.first = value
                created
            }
            16 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 16)
                created.first = value
                created
            }
            17 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 17)
                created.first = value
                created
            }
            18 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 18)
                created.first = value
                created
            }
            // Case 19 keeps the holder in second; first is filled at run time and the argument is
            // not used.
            19 -> SwitchedSuspendLambda(second, third, completion, 19)
            20 -> {
                // For case 20 the argument is the downstream collector, so it goes into second
                // rather than first.
                val created = SwitchedSuspendLambda(third, completion, 20)
                created.second = value
                created
            }
            21 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 21)
                created.first = value
                created
            }
            22 -> SwitchedSuspendLambda(first, second, third, completion, 22)
            23 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 23)
                created.first = value
                created
            }
            24 -> SwitchedSuspendLambda(first, second, third, completion, 24)
            25 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 25)
                created.first = value
                created
            }
            26 -> {
                // For case 26 the argument is the reader scope and goes into second. The body
                // replaces it with the opened file once it no longer needs the scope.
                val created = SwitchedSuspendLambda(third, completion, 26)
                created.second = value
                created
            }
            27 -> {
                val created = SwitchedSuspendLambda(second, third, completion, 27)
                created.first = value
                created
            }
            28 -> SwitchedSuspendLambda(first, second, third, completion, 28)
            else -> SwitchedSuspendLambda(first, second, third, completion, 29)
        }
        // The cast changes only the static type; the caller runs the instance through
        // invokeSuspend.
        return lambda as Continuation<Unit>
    }

    /**
     * Starts a run: create builds a fresh instance carrying the argument, and invokeSuspend is
     * called with a success Unit so the label 0 branch executes. The body's value, or
     * COROUTINE_SUSPENDED, is passed straight back to the caller.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val current = create(value, completion as Continuation<*>) as SwitchedSuspendLambda
        // Case 19 always returns Unit, even when its body returned COROUTINE_SUSPENDED, so callers
        // never suspend on or read that body's value.
        if (caseIdx == 19) {
            current.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return current.invokeSuspend(Result.success(Unit))
    }

    /**
     * Chooses a body by caseIdx, then a resume point by label. In most bodies label 0 does the
     * setup, assigns the next label and makes one suspending call, returning COROUTINE_SUSPENDED
     * if the call suspended. On resume, result.getOrThrow rethrows that call's failure. Locals do
     * not survive a suspension, so anything needed later is stored in first or second before the
     * call and read back from there on resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIdx) {
            0 -> {
                // Case 0 emits one event to the sink, then disposes the handle. A resume at label
                // 1 means emit has finished; getOrThrow rethrows an emit failure, which skips the
                // dispose step.
                if (label != 0) {
                    if (label != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    // Even a fresh start unwraps the result, so an exception passed in at startup
                    // is thrown before any work is done.
                    result.getOrThrow()
                    val sink = first as FlowSink
                    val event = second as SinkEvent?
                    label = 1
                    // The suspension marker is compared by identity, which is how every body here
                    // tells a suspended call from a finished one.
                    if (sink.emit(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (third as DisposeHandle?)?.dispose()
                // Both the direct path and the resumed path reach the dispose step; it runs only
                // after emit completed without throwing.
                return Unit
            }
            // Case 1 calls the captured three-argument suspend block with the node's handler
            // scope, the input and this continuation as the completion. Resuming at label 1 only
            // rethrows the block's failure.
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val input = first as PrimaryInput?
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    // third has to be a PrimaryHandlerNode; only its handlerScope is passed to the
                    // block.
                    val handlerScope = (third as PrimaryHandlerNode).handlerScope
                    label = 1
                    if (block.invoke(handlerScope, input, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 2 matches case 1 step for step but takes SecondaryInput and a
            // SecondaryHandlerNode.
            2 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val input = first as SecondaryInput?
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    val handlerScope = (third as SecondaryHandlerNode).handlerScope
                    label = 1
                    if (block.invoke(handlerScope, input, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 3 unpacks a (PrimaryInput, extra) pair from first and calls a four-argument
            // suspend block with scope, input, extra and the continuation.
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    // A pair is required even when the extra value is unused; a non-Pair argument
                    // fails this cast.
                    val pair = first as Pair<*, *>
                    val input = pair.first as PrimaryInput?
                    val extra = pair.second
                    val block = second as Function4<Any?, Any?, Any?, Any?, Any?>
                    val handlerScope = (third as PrimaryHandlerNode).handlerScope
                    label = 1
                    if (block.invoke(handlerScope, input, extra, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 4 does what case 3 does, but with SecondaryInput and a SecondaryHandlerNode.
            4 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val pair = first as Pair<*, *>
                    val input = pair.first as SecondaryInput?
                    val extra = pair.second
                    val block = second as Function4<Any?, Any?, Any?, Any?, Any?>
                    val handlerScope = (third as SecondaryHandlerNode).handlerScope
                    label = 1
                    if (block.invoke(handlerScope, input, extra, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 5 forwards values observed from a state into a producer channel and finishes
            // only when that collection finishes. state is read before the label check, but only
            // the label 0 path uses it.
            5 -> {
                val state = second as ObservedState
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val producer = first as ProducerChannel
                    // Builds the observed flow from a StateReader over the state. The forwarder
                    // gets the producer, the same state and the optional listener in third, so
                    // every value the flow emits goes through it.
                    val flow = SnapshotFlows.observe(StateReader(state, 1))
                    val forwarder = StateForwarder(producer, state, third as StateListener?, 0)
                    label = 1
                    if (flow.collect(forwarder, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 6 takes the manager's syncMutex, reads the device info from infoStore while
            // holding it, and unlocks on every way out. Label 1 resumes after the lock is acquired
            // and label 2 after the store read. The nullable DeviceInfo is returned.
            6 -> {
                // Holds the store read's value, whether it was returned directly or delivered on
                // resume at label 2.
                var resumed: Any? = null
                lateinit var lock: Mutex
                // A do-while(false) with a label serves only as a jump target: break@locked skips
                // the read step and goes to the unlock-and-return code.
                locked@ do {
                    lateinit var manager: DeviceSyncManager
                    if (label != 0) {
                        if (label != 1) {
                            // Label 2: the read has ended. The mutex is read back from first
                            // because locals were lost; if the read failed, the lock is released
                            // before the exception is rethrown.
                            if (label == 2) {
                                lock = first as Mutex
                                try {
                                    resumed = result.getOrThrow()
                                    break@locked
                                } catch (e: Throwable) {
                                    lock.unlock(null)
                                    throw e
                                }
                            }
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1: the mutex is now held. Manager and mutex come back from second
                        // and first, where the label 0 path stored them.
                        manager = second as DeviceSyncManager
                        lock = first as Mutex
                        // A failed acquisition throws here, before the try block, so no unlock is
                        // attempted for a lock that was never taken.
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        manager = third as DeviceSyncManager
                        val mutex = manager.syncMutex
                        lock = mutex
                        // The mutex and manager are stored before lock() so the label 1 path can
                        // restore them if lock() suspends.
                        first = lock
                        second = manager
                        label = 1
                        if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    try {
                        // Everything between acquiring the lock and returning runs inside try
                        // blocks that unlock before rethrowing, so an exception at any step never
                        // leaves the mutex held.
                        val store = manager.infoStore
                        val reader = DeviceInfoReader(2, null, 1)
                        first = lock
                        // The manager is not needed after the read, so second is cleared; first
                        // keeps the mutex for label 2.
                        second = null
                        label = 2
                        resumed = DeviceUtils.updateStore(store, reader, this)
                        if (resumed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                } while (false)
                val info: DeviceInfo?
                try {
                    // Even the cast of the read's value is inside a try, so a wrong value type
                    // still releases the lock.
                    info = resumed as DeviceInfo?
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // Success path: the lock is released before the possibly null info is returned.
                lock.unlock(null)
                return info
            }
            // Case 7 is a sequence of up to seven suspending steps. Label 1 follows loading
            // credentials from the local cache, 2 saving the registration, 3 writing the device
            // info, 4 fetching session data, 5 saving the session, 6 writing it to the store and 7
            // closing the database. The nested labeled do-while(false) blocks are jump targets: a
            // resume at label n breaks out past every step already done. break@pending means a
            // call suspended.
            7 -> {
                var resumed: Any? = null
                // Manager, store, context and cache are derived from third again on every entry,
                // so they never have to be stored across a suspension.
                val manager = third as DeviceSyncManager
                val store = manager.infoStore
                val context = manager.context
                val cache = manager.localCache
                // Every break@pending leads to the final return of COROUTINE_SUSPENDED.
                pending@ do {
                    lateinit var activeCache: LocalCache
                    syncing@ do {
                        registering@ do {
                            lateinit var session: SessionInfo
                            sessionSaved@ do {
                                lateinit var credentials: Pair<*, *>
                                var fetched: Any? = null
                                sessionFetched@ do {
                                    infoWritten@ do {
                                        lateinit var info: DeviceInfo
                                        registrationSaved@ do {
                                            // Labels 0 and 1 both continue into building the
                                            // device info from the credentials pair. Labels 2 to 6
                                            // restore the stored values and break past the
                                            // finished steps, label 7 means the run is complete,
                                            // and any other label goes to Checks.fail.
                                            when (label) {
                                                0 -> {
                                                    result.getOrThrow()
                                                    label = 1
                                                    // Loads the stored credentials pair through
                                                    // LocalCacheTask on the IO dispatcher; if it returns
                                                    // without suspending, the value is used directly
                                                    // below.
                                                    resumed = CoroutineCalls.runWithContext(
                                                        IoDispatcher.INSTANCE, LocalCacheTask(cache, null, 1), this
                                                    )
                                                    if (resumed === COROUTINE_SUSPENDED) {
                                                        break@pending
                                                    }
                                                }
                                                // Label 1: the cache load resumed, and its value is
                                                // the credentials pair or null.
                                                1 -> resumed = result.getOrThrow()
                                                2 -> {
                                                    // Label 2: the registration was saved; info and
                                                    // credentials are restored and control jumps to the
                                                    // store write.
                                                    info = second as DeviceInfo
                                                    credentials = first as Pair<*, *>
                                                    result.getOrThrow()
                                                    break@registrationSaved
                                                }
                                                3 -> {
                                                    // Label 3: the device info was written; only the
                                                    // credentials are still needed, for the session
                                                    // step.
                                                    credentials = first as Pair<*, *>
                                                    result.getOrThrow()
                                                    break@infoWritten
                                                }
                                                4 -> {
                                                    // Label 4: the session data fetch resumed with its
                                                    // triple, or null.
                                                    credentials = first as Pair<*, *>
                                                    fetched = result.getOrThrow()
                                                    activeCache = cache
                                                    break@sessionFetched
                                                }
                                                5 -> {
                                                    // Label 5: the session was saved through the
                                                    // repository; the session object is restored for the
                                                    // store write.
                                                    session = first as SessionInfo
                                                    result.getOrThrow()
                                                    activeCache = cache
                                                    break@sessionSaved
                                                }
                                                6 -> {
                                                    // Label 6: the session was written, so only closing
                                                    // the database is left.
                                                    result.getOrThrow()
                                                    activeCache = cache
                                                    break@syncing
                                                }
                                                7 -> {
                                                    result.getOrThrow()
                                                    return Unit
                                                }
                                                else -> {
                                                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                                                    return null
                                                }
                                            }
                                            // With no stored credentials, break@registering skips
                                            // registration and every session step; the body still
                                            // ends by closing the database.
                                            val pair = resumed as Pair<*, *>?
                                            if (pair == null) {
                                                break@registering
                                            }
                                            credentials = pair
                                            val keyValue = credentials.second
                                            // The pair has to hold two non-null Strings, the
                                            // registration id first and the installation key
                                            // second; anything else makes these casts throw.
                                            val registrationId = credentials.first as String
                                            val installationKey = keyValue as String
                                            val deviceModel = DeviceUtils.deviceModel()
                                            val profileName = DeviceUtils.deviceProfile(context).displayName()
                                            // The versionCode field read here is deprecated, which
                                            // the file-level DEPRECATION suppression covers.
                                            val versionCode = context.packageManager
                                                .getPackageInfo(context.packageName, 0).versionCode.toString()
                                            val appVersion = DeviceUtils.appVersionName(context)
                                            val installSource = DeviceUtils.installSource(context)
                                            val timeZone = TimeZone.getDefault().id
                                            val networkType = DeviceUtils.networkType(context)
                                            val osVersion = DeviceUtils.osVersion()
                                            // Screen dimensions are the display metrics' pixel
                                            // height and width turned into strings.
                                            val screenHeight = context.resources.displayMetrics.heightPixels.toString()
                                            val screenWidth = context.resources.displayMetrics.widthPixels.toString()
                                            val manufacturer = DeviceUtils.buildDetails().manufacturer()
                                            val brand = DeviceUtils.buildDetails().brand()
                                            val board = DeviceUtils.buildDetails().board()
                                            val device = DeviceUtils.buildDetails().device()
                                            val product = DeviceUtils.buildDetails().product()
                                            val hardware = DeviceUtils.buildDetails().hardware()
                                            val fingerprint = DeviceUtils.buildDetails().fingerprint()
                                            val display = DeviceUtils.buildDetails().display()
                                            val sdkVersion = Build.VERSION.SDK_INT.toString()
                                            // The DeviceInfo constructor is called with positional
                                            // arguments, so this argument order is the only link
                                            // to its parameters; for example width comes before
                                            // height here, and fingerprint before display.
                                            info = DeviceInfo(
                                                registrationId, deviceModel, profileName, appVersion, versionCode,
                                                installSource, timeZone, networkType, osVersion, sdkVersion,
                                                screenWidth, screenHeight, manufacturer, brand, fingerprint,
                                                display, board, device, product, hardware
                                            )
                                            // The installation key and all three status flags are
                                            // set before anything is saved, so every later step
                                            // sees a fully marked record.
                                            info.installationKey = installationKey
                                            info.isRegistered = true
                                            info.isUpdated = true
                                            info.isSynced = true
                                            val repository = manager.registrationRepository
                                            // Both values are needed after the registration save:
                                            // info for the store write and the credentials for the
                                            // session step, so they are stored in first and
                                            // second.
                                            first = credentials
                                            second = info
                                            label = 2
                                            // Only the suspension check uses the save's return
                                            // value; the empty string and 0L are passed to it
                                            // unchanged.
                                            if (RegistrationCalls.saveRegistration(
                                                    repository, installationKey, "", 0L, this
                                                ) === COROUTINE_SUSPENDED
                                            ) {
                                                break@pending
                                            }
                                        } while (false)
                                        val writer = DeviceInfoWriter(info, null, 1)
                                        first = credentials
                                        // After the info write the info object is no longer
                                        // needed, so only the credentials stay in first.
                                        second = null
                                        label = 3
                                        if (DeviceUtils.updateStore(store, writer, this) === COROUTINE_SUSPENDED) {
                                            break@pending
                                        }
                                    } while (false)
                                    first = credentials
                                    label = 4
                                    activeCache = cache
                                    // Fetches the session triple through LocalCacheTask on the IO
                                    // dispatcher; this step runs whether or not the registration
                                    // steps ran before it.
                                    fetched = CoroutineCalls.runWithContext(
                                        IoDispatcher.INSTANCE, LocalCacheTask(activeCache, null, 2), this
                                    )
                                    if (fetched === COROUTINE_SUSPENDED) {
                                        break@pending
                                    }
                                } while (false)
                                // A null triple skips the session save and store write and goes
                                // straight to closing the database.
                                val triple = fetched as Triple<*, *, *>?
                                if (triple == null) {
                                    break@syncing
                                }
                                val sessionToken = triple.second
                                // The interval in the third element is applied before the id and
                                // token are checked, so it takes effect even when they are
                                // missing. That element has to be a non-null Number.
                                manager.syncSettings.applyInterval((triple.third as Number).toInt())
                                val sessionId = triple.first
                                // If either the session id or the token is missing, no session is
                                // built, and the body goes on to close the database.
                                if (sessionId == null || sessionToken == null) {
                                    break@syncing
                                }
                                // The SessionInfo takes the id from the triple's first element,
                                // the device's uniqueId and true. It is then filled in with an
                                // empty description, the token and enabled set to true.
                                session = SessionInfo(sessionId as String, DeviceUtils.uniqueId(context), true)
                                session.description = ""
                                val token = sessionToken as String
                                session.token = token
                                session.enabled = true
                                val repository = manager.registrationRepository
                                // The installation key saved from the credentials is passed with
                                // the token. The credentials are read here because first is
                                // overwritten with the session just below.
                                val registrationKey = credentials.second as String
                                first = session
                                label = 5
                                // The repository call runs on the IO dispatcher through a
                                // SwitchedBlock holding the repository, token, empty string and
                                // key.
                                if (CoroutineCalls.runWithContext(
                                        IoDispatcher.INSTANCE,
                                        SwitchedBlock(repository, token, "", registrationKey, null, 7),
                                        this
                                    ) === COROUTINE_SUSPENDED
                                ) {
                                    break@pending
                                }
                            } while (false)
                            val sessionWriter = SessionInfoWriter(session, null, 0)
                            first = null
                            label = 6
                            // The session is written to the store; first was cleared since nothing
                            // else has to be restored before the final close.
                            if (DeviceUtils.updateStore(store, sessionWriter, this) === COROUTINE_SUSPENDED) {
                                break@pending
                            }
                            break@syncing
                        } while (false)
                        activeCache = cache
                    } while (false)
                    // Every path, with or without credentials or a session, ends here: first is
                    // cleared and label 7 marks the close step.
                    first = null
                    label = 7
                    var closing: Any?
                    if ((activeCache.database.value as SQLiteDatabase?) != null) {
                        closing = CoroutineCalls.runWithContext(
                            IoDispatcher.INSTANCE, LocalCacheTask(activeCache, null, 0), this
                        )
                        // Any value the close task returns without suspending is treated as Unit.
                        if (closing !== COROUTINE_SUSPENDED) {
                            closing = Unit
                        }
                    } else {
                        closing = Unit
                    }
                    if (closing !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } while (false)
                return COROUTINE_SUSPENDED
            }
            // Case 8 runs three database tasks in order through the shared runner, each with the
            // flag set to true: delete rows older than the Calendar's time in second, trim to
            // retainCount from the RetentionConfig in third, then clean up. Only the database
            // object is stored in first; its dao is fetched again after each resume.
            8 -> {
                val runner = DatabaseRunners.runner
                lateinit var db: AppticsDB
                // break@trimmed leaves label 2 and goes straight to the cleanup task, past the
                // delete and trim steps.
                trimmed@ do {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    result.getOrThrow()
                                    return Unit
                                }
                                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Label 2: the trim finished; the database comes back from first so
                            // cleanup can get its dao.
                            db = first as AppticsDB
                            result.getOrThrow()
                            break@trimmed
                        }
                        // Label 1: the delete finished, and execution falls through to the trim
                        // step.
                        db = first as AppticsDB
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        db = first as AppticsDB
                        val dao = db.f()
                        // The cutoff is the Calendar's instant in epoch milliseconds, passed to
                        // DeleteBeforeTask with the dao.
                        val timeInMillis = (second as Calendar).timeInMillis
                        first = db
                        label = 1
                        if (runner.execute(
                                dao.database as DatabaseRef, true, DeleteBeforeTask(timeInMillis, 1, dao), this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val dao = db.f()
                    val retainCount = (third as RetentionConfig).retainCount
                    first = db
                    label = 2
                    if (runner.execute(
                            dao.database as DatabaseRef, true, TrimTask(dao, retainCount, 2), this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                } while (false)
                val dao = db.f()
                // Nothing has to be restored after cleanup, so first is cleared before the last
                // suspending call.
                first = null
                label = 3
                if (runner.execute(dao.database as DatabaseRef, true, CleanupTask(dao, 3), this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Case 9 runs one query on the database in first with the key from second and a
            // default from third, which becomes "" when null. The query's value is returned
            // directly; if it is COROUTINE_SUSPENDED the caller suspends and the label 1 path
            // later returns the resumed value.
            9 -> {
                var current: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        current = result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val dao = (first as AppticsDB).k()
                    val key = second as String
                    val fallback = third as String?
                    val value = fallback ?: ""
                    label = 1
                    current = dao.query(key, value, this)
                }
                return current
            }
            // Case 10 sets the holder's cell, acquires the session with PreventUserInput and then,
            // while the session is still active, runs SessionReleaser through StateLaunch.runWith.
            // Label 1 follows the acquire, label 2 the release after success, and label 3 the
            // release after a failure, with the error kept in first.
            10 -> {
                val holder = second as FlagHolder
                val session = third as ModifierSession
                suspended@ do {
                    acquired@ do {
                        lateinit var error: Throwable
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label == 3) {
                                        // Label 3: the release that followed a failure has
                                        // finished, and the original error is rethrown. If the
                                        // release itself failed, getOrThrow throws that failure
                                        // instead.
                                        error = first as Throwable
                                        result.getOrThrow()
                                        throw error
                                    }
                                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                result.getOrThrow()
                                return Unit
                            }
                            // Label 1: if acquisition failed, the error is caught so the release
                            // logic below can run before it is rethrown.
                            try {
                                result.getOrThrow()
                                break@acquired
                            } catch (e: Throwable) {
                                error = e
                            }
                        } else {
                            result.getOrThrow()
                            try {
                                val cell = holder as StateCell
                                // compareAndSet sets the cell to true only when it still holds
                                // null; a cell that already has a value is left alone.
                                cell.compareAndSet(null, true)
                                val priority = InputPriority.PreventUserInput
                                label = 1
                                if (session.acquire(priority, this) === COROUTINE_SUSPENDED) {
                                    break@suspended
                                }
                                break@acquired
                            } catch (e: Throwable) {
                                error = e
                            }
                        }
                        // Cleanup after a failure runs only while the session is active; otherwise
                        // the error is rethrown immediately.
                        if (session.isActive()) {
                            val releaser = SessionReleaser(session, null, 0)
                            // The error is stored in first because it has to be rethrown after a
                            // release that may suspend.
                            first = error
                            label = 3
                            if (StateLaunch.runWith(holder, releaser, this) === COROUTINE_SUSPENDED) {
                                break@suspended
                            }
                        }
                        throw error
                    } while (false)
                    // Success path: the release runs only if the session is still active, and
                    // label 2 then just returns Unit.
                    if (!session.isActive()) {
                        return Unit
                    }
                    val releaser = SessionReleaser(session, null, 0)
                    label = 2
                    if (StateLaunch.runWith(holder, releaser, this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } while (false)
                return COROUTINE_SUSPENDED
            }
            // Case 11 writes the cropped bitmap using the controller's context, compress format,
            // quality and optional output Uri. It then emits a CropResult made of the bitmap, the
            // possibly null Uri, null and the request code, and returns once the emit finishes.
            // The write completes before anything suspends.
            11 -> {
                val bitmap = second as Bitmap
                val controller = first as CropController
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val uri: Uri? = BitmapUtils.writeBitmap(
                        controller.context, bitmap, controller.compressFormat,
                        controller.compressQuality, controller.customOutputUri
                    )
                    val requestCode = (third as CropRequest).requestCode
                    val cropResult = CropResult(bitmap, uri, null, requestCode)
                    label = 1
                    if (CropController.emitResult(controller, cropResult, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 12 brings a target into view. If its bounds are missing or already fully
            // visible it returns at once. Otherwise it queues a request with its own cancellable
            // continuation in the scrolling node, starts the animation if it is not running, and
            // suspends until that continuation is resumed or cancelled.
            12 -> {
                val node = first as ScrollRequestNode
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scrolling = node.scrollNode
                    // The calculator works out the bounds each time it is invoked. It is called
                    // once for the visibility test and again when the request is queued, and
                    // queued requests invoke their own calculators again when they are compared.
                    val calculator = BoundsCalculator(node, second as LayoutTarget, third as BoundsProvider)
                    // label is set before the hand-built suspension because the continuation given
                    // to the request wraps this lambda; when it resumes, the label 1 path just
                    // rethrows any failure.
                    label = 1
                    val bounds = calculator.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollingNode.isFullyVisible(scrolling, bounds, 0L, 0L, 3)) {
                        // The continuation wraps the intercepted form of this lambda, so it
                        // resumes through the context's dispatcher. Cancellability is turned on
                        // before the cancellation handler is registered.
                        val continuation = PendingContinuation(1, this.intercepted())
                        continuation.initCancellability()
                        val request = ViewRequest(calculator, continuation)
                        val queue = scrolling.requests
                        val vector = queue.vector as RequestVector
                        val requestBounds = calculator.invoke() as Bounds?
                        if (requestBounds == null) {
                            // If the bounds became null between the two calculations, the
                            // continuation is resumed at once, so getResult below returns Unit
                            // rather than suspending.
                            continuation.resumeWith(Result.success(Unit))
                        } else {
                            // The cancellation handler gets the request queue and this request, so
                            // a cancelled call is handled through the queue.
                            continuation.invokeOnCancellation(SwitchedAction(16, queue, request))
                            // Existing requests are scanned from the newest, at the end, down to
                            // the oldest; an empty queue skips the loop.
                            val progression: IntProgression = 0 until vector.size
                            val start = progression.first
                            var index = progression.last
                            inserted@ do {
                                if (start <= index) {
                                    while (true) {
                                        val existing = (vector.content[index] as ViewRequest).currentBounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val intersection = requestBounds.intersect(existing)
                                            // The new bounds lie inside an existing request's
                                            // bounds, so the new request goes right after it and
                                            // the scan stops. Example: existing (0,0,100,100) and
                                            // new (10,10,20,20) intersect to (10,10,20,20), which
                                            // equals the new bounds.
                                            if (intersection == requestBounds) {
                                                vector.add(index + 1, request)
                                                break@inserted
                                            }
                                            // The existing bounds are not inside the new ones, so
                                            // every request from the end down to this index is
                                            // cancelled. Example: new (0,0,50,50) and existing
                                            // (40,40,80,80) intersect to (40,40,50,50), which
                                            // matches neither. When the intersection equals the
                                            // existing bounds, nothing is cancelled and the scan
                                            // goes on.
                                            if (intersection != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var i = vector.size - 1
                                                if (i >= index) {
                                                    while (true) {
                                                        (vector.content[i] as ViewRequest).continuation.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i--
                                                    }
                                                }
                                            }
                                        }
                                        // Requests whose current bounds are null are skipped; the
                                        // loop stops after checking the oldest request.
                                        if (index == start) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached only when no existing request contains the new bounds;
                                // the new request then goes to the front, at index 0.
                                vector.add(0, request)
                            } while (false)
                            // The animation is started only if it is not already running, so
                            // queuing during a scroll does not restart it.
                            if (!scrolling.isAnimating) {
                                scrolling.startAnimation(0L)
                            }
                        }
                        // getResult gives COROUTINE_SUSPENDED while the request is pending; any
                        // other value means it was already resumed and is treated as Unit.
                        outcome = continuation.getResult()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 13 turns the source in third into a channel within the scope in first and sends
            // everything from it to the collector in second, passing true to emitAllFrom. The body
            // ends when emitAllFrom returns.
            13 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    val collector = second as FlowCollector<Any?>
                    val channel = (third as ChannelFlowSource).produceIn(scope)
                    label = 1
                    val emitted = FlowEmitters.emitAllFrom(collector, channel, true, this)
                    if (emitted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 14 calls the operator's three-argument suspend block with the collector, the
            // value in third and this continuation.
            14 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val block = (first as ChannelFlowOperator).block as Function3<Any?, Any?, Any?, Any?>
                    val collector = second as FlowCollector<Any?>?
                    label = 1
                    if (block.invoke(collector, third, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 15 runs a drag gesture loop on the pointer scope. The start action, end and
            // cancel callbacks and the drag handler are all built over the same state and config,
            // and awaitEachGesture returns only when the loop ends.
            15 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as PointerScope
                    val state = second as GestureState
                    val config = third as GestureConfig
                    val startAction = SwitchedAction(22, state, config)
                    val endCallback = DragCallback(state, config, 0)
                    val cancelCallback = DragCallback(state, config, 1)
                    val dragHandler = SwitchedHandler(12, state, config)
                    label = 1
                    val awaited = SuspendHelpers.awaitEachGesture(
                        scope, DragGestureHandler(startAction, endCallback, cancelCallback, dragHandler, null), this
                    )
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 16 runs TapHandler over config and state in a gesture loop on the pointer
            // scope; note that config and state sit in the opposite slots from case 15.
            16 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as PointerScope
                    val config = second as GestureConfig
                    val state = third as GestureState
                    val handler = TapHandler(config, state)
                    label = 1
                    val awaited = SuspendHelpers.awaitEachGesture(scope, TapGestureBlock(handler, null), this)
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 17 detects taps on the pointer scope, giving only the SwitchedAction over
            // config and state and leaving the other handler argument null.
            17 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as PointerScope
                    val config = second as GestureConfig
                    val state = third as GestureState
                    val action = SwitchedAction(23, config, state)
                    label = 1
                    if (TapGestures.detectTaps(scope, null, action, this, 7) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 18 creates an output channel from third through the writer's factory in the
            // scope's context and writes the content into it. If the write fails, the channel is
            // cancelled with the error and the error is rethrown. The channel is flushed and
            // closed in every case, through a bound reference to flushAndClose run by
            // runBlockingIgnoring.
            18 -> {
                val writer = second as BodyWriter
                lateinit var channel: OutputChannel
                written@ do {
                    lateinit var error: Throwable
                    failed@ do {
                        if (label == 0) {
                            result.getOrThrow()
                            val scope = first as CoroutineScope
                            // The channel is stored in first before writeTo so the label 1 path
                            // can flush or cancel the same channel.
                            channel = writer.channelFactory.create(third as OutputChannel, scope.coroutineContext)
                            var outcome: Any? = null
                            try {
                                val content = writer.content
                                first = channel
                                label = 1
                                outcome = content.writeTo(channel, this)
                            } catch (e: Throwable) {
                                // An exception thrown synchronously by writeTo is caught and
                                // handled the same way as one delivered on resume.
                                error = e
                                break@failed
                            }
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            break@written
                        }
                        if (label != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1: the write resumed, and its failure, if any, comes from
                        // getOrThrow below.
                        channel = first as OutputChannel
                        try {
                            result.getOrThrow()
                            break@written
                        } catch (e: Throwable) {
                            error = e
                        }
                    } while (false)
                    try {
                        // The channel is cancelled with the error before rethrowing; the finally
                        // block still flushes and closes it, even when cancelWith itself throws.
                        SuspendHelpers.cancelWith(channel, error)
                        throw error
                    } finally {
                        // The name and JVM signature strings describe the referenced flushAndClose
                        // member and must stay in step with it.
                        SuspendHelpers.runBlockingIgnoring(
                            SwitchedFunctionReference(
                                1, channel, OutputChannel::class.java, "flushAndClose",
                                "flushAndClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4
                            )
                        )
                    }
                } while (false)
                // Success path: flush and close also run here, since the finally block above
                // covers only the failure path.
                SuspendHelpers.runBlockingIgnoring(
                    SwitchedFunctionReference(
                        1, channel, OutputChannel::class.java, "flushAndClose",
                        "flushAndClose(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4
                    )
                )
                return Unit
            }
            19 -> {
                if (label != 0) {
                    if (label == 1) {
                        // Label 1: the holder was stored in first, and the resumed value is set on
                        // its future.
                        val holder = first as ProgressHolder
                        val value = result.getOrThrow()
                        holder.future.set(value)
                        return Unit
                    }
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    first = second as ProgressHolder
                    label = 1
                    Checks.fail("Not implemented")
                }
                return null
            }
            // Case 20 first reads the store's current state on the store's scope. A ready state's
            // value is emitted, an uninitialized state goes to Checks.fail, a failed state
            // rethrows its error and a final state ends the body. After that it collects later
            // updates from the state cell into the same collector. Label 1 follows the read, 2 the
            // first emit and 3 the update collection.
            20 -> {
                val store = third as StoreImpl
                lateinit var state: StoreState
                lateinit var collector: FlowCollector<Any?>
                emitted@ do {
                    var fetched: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    result.getOrThrow()
                                    return Unit
                                }
                                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Label 2: the first emit finished; the ready state and the collector
                            // come back from first and second for the update step.
                            state = first as ReadyState
                            collector = second as FlowCollector<Any?>
                            result.getOrThrow()
                            break@emitted
                        }
                        collector = second as FlowCollector<Any?>
                        // Label 1: the read resumed with the current state.
                        fetched = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        collector = second as FlowCollector<Any?>
                        second = collector
                        label = 1
                        fetched = CoroutineCalls.runWithContext(
                            store.scope.coroutineContext, StoreReadTask(store, null, 1), this
                        )
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    state = fetched as StoreState
                    // The current value is emitted before any update is collected, so the
                    // collector's first value is the state that was current at the start.
                    if (state is ReadyState) {
                        val ready = state as ReadyState
                        val value = ready.value
                        second = collector
                        first = ready
                        label = 2
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (state is UninitializedState) {
                            // This message is passed unchanged to Checks.fail when the state is
                            // still uninitialized after the read.
                            Checks.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (state is FailedState) {
                            throw (state as FailedState).error
                        }
                        // A state of any other type skips the emit and goes straight to collecting
                        // updates.
                        if (state is FinalState) {
                            return Unit
                        }
                    }
                } while (false)
                // Updates come from a TransformedFlow over the store's state cell with
                // SwitchedPredicate. The block built from the last state read is given to
                // DropWhileCollector with a shared BooleanRef.
                val cell = store.stateHolder.stateCell as StateCell
                val predicate = SwitchedPredicate(2, null, 2)
                val flow = TransformedFlow(3, cell, predicate)
                val block = SwitchedStateBlock(state, null, 3)
                second = null
                first = null
                label = 3
                // A ThrowingCollector's stored error is thrown in place of starting the
                // collection; label 3 is already set at this point.
                if (collector is ThrowingCollector) {
                    throw (collector as ThrowingCollector).error
                }
                val forwarder = SwitchedCollector(collector, 3)
                val ref = Ref.BooleanRef()
                val collected = flow.collect(DropWhileCollector(ref, forwarder, block), this)
                if (collected !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Case 21 sends an update message to the store's actor and waits for its answer. The
            // message holds the transform in third, a new deferred, the current state and the
            // scope's context, and the deferred's value is returned.
            21 -> {
                val store = second as StoreImpl
                var current: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        current = result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    val deferred = DeferredFactory.create()
                    val state = store.stateHolder.currentState()
                    val message = UpdateMessage(
                        third as Function2<Any?, Any?, Any?>, deferred, state, scope.coroutineContext
                    )
                    val actor = store.actor
                    // trySend does not suspend. A closed channel rethrows its cause, or
                    // ClosedChannelError when it was closed without one.
                    val sendResult = actor.messages.trySend(message)
                    if (sendResult is ClosedResult) {
                        val cause = sendResult.cause
                        throw cause ?: ClosedChannelError("Channel was closed normally", 1, false)
                    }
                    if (sendResult !is FailedResult) {
                        // Only the increment that finds the count at 0 launches the consumer job.
                        // Example: the first message moves 0 to 1 and launches; a second message
                        // sent before the consumer drains moves 1 to 2 and does not.
                        if ((actor.pending.count as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineCalls.launchTask(actor.scope, null, null, SwitchedJob(actor, null, 12), 3)
                        }
                        label = 1
                        // await either gives the result at once or returns COROUTINE_SUSPENDED,
                        // and either is returned as is; the label 1 path returns the resumed
                        // value.
                        current = deferred.await(this)
                    } else {
                        Checks.fail("Check failed.")
                    }
                }
                return current
            }
            // Case 22 runs the optional block under the holder's mutex with the given priority,
            // through MutateBlock in ScopeCalls.withScope.
            22 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val holder = first as ScrollStateHolder
                    val mutex = holder.mutex
                    val scope = holder.scope
                    val priority = second as InputPriority?
                    val block = third as SwitchedBlock?
                    label = 1
                    if (ScopeCalls.withScope(MutateBlock(priority, mutex, block, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 23 sets dragging to true, runs the user block from third with the drag scope in
            // first, and sets dragging back to false on both success and failure. On failure the
            // reset happens before the error is rethrown.
            23 -> {
                val dragging = (second as DragStateHolder).dragging
                finished@ do {
                    lateinit var error: Throwable
                    if (label != 0) {
                        if (label != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1: the block resumed; a failure is caught so dragging can be reset
                        // before the rethrow.
                        try {
                            result.getOrThrow()
                            break@finished
                        } catch (e: Throwable) {
                            error = e
                        }
                    } else {
                        result.getOrThrow()
                        val scope = first as DragScope?
                        dragging.setValue(true)
                        try {
                            val function = third as Function2<Any?, Any?, Any?>
                            label = 1
                            if (function.invoke(scope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            break@finished
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    dragging.setValue(false)
                    throw error
                } while (false)
                dragging.setValue(false)
                return Unit
            }
            // Case 24 wraps the user block in a case 23 body, with the holder in second, so the
            // dragging flag is managed around it. It then runs that body under the holder's mutex
            // with the priority, as case 22 does.
            24 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val holder = first as DragStateHolder
                    val mutex = holder.mutex
                    val scope = holder.scope
                    val priority = second as InputPriority?
                    val block = SwitchedSuspendLambda(holder, third, null, 23)
                    label = 1
                    if (ScopeCalls.withScope(MutateBlock(priority, mutex, block, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 25 copies the read source in second into the writer scope's channel with no
            // byte limit. Any failure cancels the job: a CancellationException is passed on
            // unchanged, and any other error is wrapped with "Receive failed" as the cause. The
            // error is rethrown either way.
            25 -> {
                val job = third as JobHandle
                var copied: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1: a copy failure delivered on resume cancels the job exactly as a
                    // synchronous failure does.
                    try {
                        copied = result.getOrThrow()
                    } catch (e: CancellationException) {
                        ScopeCalls.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeCalls.cancel(job, CancellationErrors.withCause("Receive failed", e))
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as WriterScope
                    try {
                        val source = second as ReadSource
                        val channel = scope.channel
                        label = 1
                        copied = ChannelCopy.copyTo(source, channel, Long.MAX_VALUE, this)
                        if (copied === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: CancellationException) {
                        ScopeCalls.cancel(job, e)
                        throw e
                    } catch (e: Throwable) {
                        ScopeCalls.cancel(job, CancellationErrors.withCause("Receive failed", e))
                        throw e
                    }
                }
                // The copied count is not used, but the cast still requires a Number, and a failed
                // cast cancels the job as well.
                try {
                    (copied as Number).toLong()
                    return Unit
                } catch (e: CancellationException) {
                    ScopeCalls.cancel(job, e)
                    throw e
                } catch (e: Throwable) {
                    ScopeCalls.cancel(job, CancellationErrors.withCause("Receive failed", e))
                    throw e
                }
            }
            // Case 26 opens the file in third for reading and writing and copies the reader
            // channel into it with no limit. It then truncates the file to the number of bytes
            // copied and closes it; on failure it closes it and adds any close error as
            // suppressed. Example: an old 100-byte file that receives 40 bytes is cut to 40 by
            // setLength.
            26 -> {
                var closeable: Closeable? = null
                lateinit var error: Throwable
                failed@ do {
                    lateinit var file: RandomAccessFile
                    var copied: Any? = null
                    if (label != 0) {
                        if (label != 1) {
                            Checks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1: the copy resumed; the file and the closeable come back from
                        // first and second.
                        file = first as RandomAccessFile
                        closeable = second as Closeable?
                        try {
                            copied = result.getOrThrow()
                        } catch (e: Throwable) {
                            error = e
                            break@failed
                        }
                    } else {
                        result.getOrThrow()
                        val scope = second as ReaderScope
                        // Mode "rw" creates the file if it is missing. Opening happens before the
                        // try block, so an open failure has nothing to close.
                        file = RandomAccessFile(third as File, "rw")
                        closeable = file
                        try {
                            val source = scope.channel
                            val channel: FileChannel = file.channel
                            // The file replaces the reader scope in second and is also put in
                            // first, so both the file and the closeable survive the copy's
                            // suspension.
                            second = closeable
                            first = closeable
                            label = 1
                            copied = FileChannelCopy.copyTo(source, channel, Long.MAX_VALUE, this)
                            if (copied === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            error = e
                            break@failed
                        }
                    }
                    try {
                        // setLength drops any bytes past the copied length that a longer earlier
                        // version of the file left behind.
                        file.setLength((copied as Number).toLong())
                        if (closeable == null) {
                            return Unit
                        }
                    } catch (e: Throwable) {
                        error = e
                        break@failed
                    }
                    closeable.close()
                    return Unit
                } while (false)
                val failure = error
                if (closeable != null) {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        // An error from close is attached to the original failure, so the original
                        // failure is the exception that is thrown.
                        failure.addSuppressed(closeError)
                    }
                }
                throw failure
            }
            // Case 27 calls the ScopedCollectBlock with the optional scope and collector.
            27 -> {
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope?
                    val block = second as ScopedCollectBlock
                    val collector = third as FlowCollector<Any?>?
                    label = 1
                    if (block.invoke(scope, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 28 needs a choice between two suspending paths, so its body is in
            // collectInContext.
            28 -> return collectInContext(result)
            else -> {
                // The fallback, case 29, matches case 0 but emits a SinkUpdate instead of a
                // SinkEvent; the handle is disposed only after a successful emit.
                if (label != 0) {
                    if (label != 1) {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val sink = first as FlowSink
                    val update = second as SinkUpdate?
                    label = 1
                    if (sink.emit(update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (third as DisposeHandle?)?.dispose()
                return Unit
            }
        }
    }

    /**
     * Collects the source flow into the producer. With EmptyCoroutineContext it collects directly
     * through DirectForwarder (label 1); otherwise it runs ContextForwarder in the given context
     * (label 2). Both resume points only rethrow a failure and return Unit.
     */
    private fun collectInContext(value: Result<Any?>): Any? {
        val producer = third as ProducerChannel
        val flow = second as SourceFlow
        val context = first as CoroutineContext
        if (label == 0) {
            value.getOrThrow()
            // The context is compared by equality with EmptyCoroutineContext, so only an empty
            // context takes the direct path; any element at all sends collection through
            // runWithContext.
            if (context == EmptyCoroutineContext) {
                val forwarder = DirectForwarder(producer, 0)
                label = 1
                if (flow.collect(forwarder, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                val forwarder = ContextForwarder(flow, producer, null, 0)
                label = 2
                if (CoroutineCalls.runWithContext(context, forwarder, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } else {
            if (label != 1 && label != 2) {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            value.getOrThrow()
        }
        return Unit
    }
}
