/*
 * Runs one of many small suspend blocks through a single resumable state machine, choosing the
 * block by the integer kind fixed at construction. A caller builds an instance holding the
 * captured values; invoke then calls create to copy those captures into a fresh instance bound to
 * a new completion and, for most kinds, to the receiver value, and starts it with invokeSuspend.
 * Each block parks whatever it needs across a suspension in the first, second and receiver slots
 * and records its resume point in label, so a resumed call re-enters the same branch and skips the
 * steps already done. The blocks cover database row updates, device registration, token storage,
 * shared-flow start strategies, gesture, drag and animation handlers, a request queue worker, a
 * file download and view-model state updates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CoroutineScope

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import com.zoho.apptics.core.AppticsDB
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile as DownloadTarget
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.CoroutineName
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.unit.IntRect

/**
 * Several suspend blocks sharing one class; [kind] selects the block that [invokeSuspend] runs.
 * The value slots hold captured values and the state kept between suspensions.
 */
internal class ActionWrapper : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor; create, invoke and invokeSuspend all branch on it, and the else
     * branches of create and invokeSuspend run the share-permission block, so any value outside 0
     * to 26 behaves as kind 27 there.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable capture slot; some blocks overwrite it with state that must survive a suspension, or
     * set it to null once the value is no longer needed.
     */
    @JvmField
    var second: Any? = null

    /**
     * Mutable capture slot used like second; several blocks store the mutex, row list, token or
     * queue here right before suspending so the resumed branch can read it back.
     */
    @JvmField
    var first: Any? = null

    /**
     * The only immutable slot, and every constructor sets it; blocks use it for the input that
     * stays the same for the whole run, such as a tracker, manager, callback, queue or initial
     * value.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Resume point: 0 means not started, and each higher value names the suspension to continue
     * after. Kind 22 never suspends and instead keeps the currently selected index here, which
     * create copies into the new instance.
     */
    @JvmField
    var label: Int = 0

    /**
     * Kind 1: reacts to an upload response for the rows tracked by an AnrSyncTracker; receiver is
     * filled in later by create with the database handle passed to invoke.
     */
    constructor(
        response: ApiResponse,
        rows: ArrayList<*>,
        tracker: AnrSyncTracker,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        kind = 1
        second = response
        first = rows
        payload = tracker
    }

    /**
     * Kind 23: stores a token taken from a response into a token record through the repository.
     */
    constructor(
        response: ApiResponse,
        repository: TokenRepository,
        record: TokenRecord,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        kind = 23
        second = response
        receiver = repository
        payload = record
    }

    /**
     * Kind 15: starts sharing an upstream flow into a shared buffer by strategy; receiver holds
     * the initial value later handed on to kind 14.
     */
    constructor(
        strategy: ShareStrategy,
        upstream: UpstreamFlow,
        buffer: SharedBuffer,
        initialValue: Any?,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        kind = 15
        first = strategy
        second = upstream
        payload = buffer
        receiver = initialValue
    }

    /**
     * Kind 3: animates toward the target in receiver, reading the animation spec and the listener
     * from Compose State objects only when they are used, so their latest values apply.
     */
    constructor(
        target: Any?,
        animated: Animatable<Any?, AnimationVector>,
        spec: State<Any?>,
        listener: State<Any?>,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        kind = 3
        receiver = target
        first = animated
        second = spec
        payload = listener
    }

    /**
     * General four-slot constructor; create uses it for kinds 7, 9, 16, 26 and 27, whose receiver
     * is a capture rather than the invoke input.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        receiverValue: Any?,
        payloadValue: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        first = firstValue
        second = secondValue
        receiver = receiverValue
        payload = payloadValue
    }

    /**
     * Three-slot constructor used by kinds 2, 5, 8, 11, 12, 14, 17, 19, 20, 21 and 25; receiver is
     * left null and then set by create from the invoke input.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        payloadValue: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        first = firstValue
        second = secondValue
        payload = payloadValue
    }

    /**
     * Used by kinds 6, 10 and 18, which capture their receiver value up front and ignore the
     * invoke input.
     */
    constructor(
        receiverValue: Any?,
        payloadValue: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        receiver = receiverValue
        payload = payloadValue
    }

    /**
     * Used by kinds 4 and 24, which need only their payload; kind 24 still takes its scope from
     * the invoke input.
     */
    constructor(
        payloadValue: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        payload = payloadValue
    }

    /**
     * Used by kinds 0 and 13: the row list goes into second, and first is later reused to hold the
     * same list across the transaction.
     */
    constructor(
        list: ArrayList<*>,
        payloadValue: Any?,
        continuation: Continuation<*>?,
        kind: Int
    ) : super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        second = list
        payload = payloadValue
    }

    /**
     * Kind 22: the current index is kept in label since this block has no suspension and so never
     * needs label as a resume point.
     */
    constructor(
        density: DensityScope,
        state: CarouselState,
        indices: List<*>,
        currentIndex: Int,
        onIndexChange: Function1<*, *>,
        continuation: Continuation<*>?
    ) : super(2, continuation as Continuation<Any?>?) {
        kind = 22
        first = density
        second = state
        receiver = indices
        label = currentIndex
        payload = onIndexChange
    }

    /**
     * Kind 19: runs MainBlock, built from the layout target, config, the receiver scope and the
     * payload callback, on the main dispatcher. Label 1 marks the single suspension, so a resume
     * only rethrows any failure delivered in result and then returns Unit.
     */
    private fun runOnMain(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // receiver holds the scope given to invoke; create copies it in for this kind.
            val scope = receiver as CoroutineScope
            // The immediate main dispatcher skips a re-dispatch when the caller is already on the
            // main thread.
            val dispatcher = MainDispatchers.main.immediate
            val block = MainBlock(first as LayoutTarget, second as LayoutConfig, scope, payload as Function2<*, *, *>, null)
            this.label = 1
            if (SuspendUtils.runOn(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Kind 18: holds the mutex from receiver while the payload block runs wrapped in ScopedBlock
     * through withScope. Label 1 resumes after the lock is taken and label 2 after the scoped
     * block. Once the lock is held, the mutex is unlocked whether the block returns, throws when
     * it starts, or fails on resume at label 2. first keeps the mutex across both suspensions
     * because receiver is not read again after label 0.
     */
    private fun runLocked(result: Result<Any?>): Any? {
        val label = this.label
        val mutex: Mutex
        if (label == 2) {
            mutex = first as Mutex
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
        } else {
            val block: Function2<*, *, *>
            if (label == 1) {
                block = second as Function2<*, *, *>
                mutex = first as Mutex
                result.getOrThrow()
            } else if (label == 0) {
                result.getOrThrow()
                val lock = receiver as Mutex
                mutex = lock
                block = payload as Function2<*, *, *>
                // Saved before locking so that a resume at label 1 finds the mutex and the block
                // in first and second.
                first = mutex
                second = block
                this.label = 1
                if (lock.lock(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val scoped: Any?
            try {
                val wrapped = ScopedBlock(block, null, 2)
                first = mutex
                // second is cleared because the block is already wrapped; from here on only the
                // mutex is needed, to unlock it at label 2.
                second = null
                this.label = 2
                scoped = ScopeUtils.withScope(wrapped, this)
            } catch (e: Throwable) {
                mutex.unlock(null)
                throw e
            }
            if (scoped === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        mutex.unlock(null)
        return Unit
    }

    /**
     * Kind 20: an ActiveEntry pairs the Job of the receiver scope with the value that the first
     * function computes from that scope. Swapping it into the shared reference returns the entry
     * it replaced, whose job is cancelled and joined (label 1) before the payload block runs on
     * the new value (label 2). Whether the block returns or throws, the reference is reset to null
     * only while it still holds this entry, and the block's result is returned.
     */
    private fun runExclusive(result: Result<Any?>): Any? {
        val current = second as AtomicReference<Any?>
        val label = this.label
        val entry: ActiveEntry
        val outcome: Any?
        if (label == 2) {
            entry = receiver as ActiveEntry
            try {
                outcome = result.getOrThrow()
            } catch (e: Throwable) {
                // Release the slot only while it still holds this entry.
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                throw e
            }
        } else {
            if (label == 1) {
                entry = receiver as ActiveEntry
                result.getOrThrow()
            } else if (label == 0) {
                result.getOrThrow()
                val scope = receiver as CoroutineScope
                entry = ActiveEntry(JobUtils.jobOf(scope.coroutineContext), (first as Function1<Any?, Any?>).invoke(scope))
                // Example: if an earlier call's entry is still stored, getAndSet returns it and
                // its job is cancelled and joined first; if the reference held null, the block
                // starts right away without suspending.
                val previous = current.getAndSet(entry) as ActiveEntry?
                if (previous != null) {
                    val job = previous.job
                    // The entry replaces the scope in receiver because after resuming only the
                    // entry is needed.
                    receiver = entry
                    this.label = 1
                    if (JobUtils.cancelAndJoin(job, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                val block = payload as Function2<Any?, Any?, Any?>
                val value = entry.value
                receiver = entry
                this.label = 2
                outcome = block.invoke(value, this)
            } catch (e: Throwable) {
                while (!current.compareAndSet(entry, null) && current.get() === entry) {
                }
                throw e
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The normal exit uses the same conditional reset as both failure paths, so a newer run's
        // entry is never cleared by this one.
        while (!current.compareAndSet(entry, null) && current.get() === entry) {
        }
        return outcome
    }

    /**
     * Kind 21: hands TapBlock, built from the tap state, tap handler and receiver scope, to
     * InputScopes.forEachGesture on the input scope in first, suspending once at label 1 and
     * returning Unit afterwards.
     */
    private fun runGestures(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = receiver as CoroutineScope
            val input = first as InputScope
            val block = TapBlock(second as TapState, payload as TapHandler, scope, null)
            this.label = 1
            if (InputScopes.forEachGesture(input, block, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Kind 22: picks the item to settle on from the carousel position without suspending. The
     * threshold is what dpToPx returns for 40, and the target moves to the next index only when
     * the offset exceeds half of it. Example: if that value is 80, offset 45 at index 2 targets 3
     * while offset 30 stays at 2. The entry at the clamped target position is sent to the payload
     * callback only when it differs from the index kept in label.
     */
    private fun snapToNearest(result: Result<Any?>): Any? {
        result.getOrThrow()
        val threshold = (first as DensityScope).dpToPx(40.0f)
        val position = (second as CarouselState).position
        val offset = position.offset.floatValue()
        val index = position.index.intValue()
        val target = if (offset > threshold / 2.0f) index + 1 else index
        val indices = receiver as List<*>
        // coerceIn limits the target to 0..lastIndex, so moving past the last item selects the
        // last entry instead.
        val value = ListUtils.elementOrNull(target.coerceIn(0, ListIndices.lastIndex(indices)), indices) as Int?
        if (value != null) {
            val intValue: Int = value
            // For this block the label slot holds the index that is currently selected.
            if (intValue != label) {
                (payload as Function1<Any?, Any?>).invoke(intValue)
            }
        }
        return Unit
    }

    /**
     * Kind 23: turns an API response into a stored token. A failed response whose status is
     * INVALID_DATA or INVALID_ATTEMPT clears the repository cache on the IO dispatcher (label 1)
     * and yields null; any other failure yields null at once. On success the anon_token or token
     * field is read depending on whether the record is anonymous; a non-empty token is put on the
     * record with the current time, written through the database provider (label 2), and returned.
     */
    private fun storeToken(result: Result<Any?>): Any? {
        val repository = receiver as TokenRepository
        val record = payload as TokenRecord
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // The token was parked in first before the database write so it can be
                    // returned once the write resumes.
                    val token = first as String
                    result.getOrThrow()
                    return token
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
            return null
        }
        result.getOrThrow()
        val response = second as ApiResponse
        if (!response.success) {
            val status = response.status
            if (status == ResponseStatus.INVALID_DATA || status == ResponseStatus.INVALID_ATTEMPT) {
                val cache = repository.cache
                this.label = 1
                if (SuspendUtils.runOn(IoDispatcher.shared, ClearBlock(cache, null, 19), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return null
        }
        val anonymous = record.isAnonymous
        val body = response.body
        val token: String
        if (anonymous) {
            // optString gives an empty string when the key is absent, which skips the save below.
            token = body.optString("anon_token")
        } else {
            token = body.optString("token")
        }
        // An empty token is returned as is, without changing the record or touching the database.
        if (token.length > 0) {
            record.updatedAt = System.currentTimeMillis()
            record.token = token
            val database = repository.databaseProvider
            val write = TokenWriteBlock(record, null, 4)
            first = token
            this.label = 2
            if (AppticsUtils.withDatabase(database, write, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return token
    }

    /**
     * Kind 24: the worker loop of a request queue. While the scope's job stays active it receives
     * the next QueuedRequest from the queue's channel (label 1) and passes it with the queue's
     * handler to RequestQueue.process (label 2), then loops. The queue's worker field is set to
     * null when the loop ends and when a receive or process step throws.
     */
    private fun drainQueue(result: Result<Any?>): Any? {
        val queue = payload as RequestQueue
        val label = this.label
        val scope: CoroutineScope
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scope = receiver as CoroutineScope
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    queue.worker = null
                    throw e
                }
            } else {
                // Resumed from receive: the queue and handler read before suspending are used,
                // because the handler is read afresh on each pass of the loop.
                val handler = second as RequestHandler
                val target = first as RequestQueue
                scope = receiver as CoroutineScope
                try {
                    val request = result.getOrThrow() as QueuedRequest
                    // Slots are cleared before processing so the request's queue and handler
                    // references are not held while process suspends.
                    receiver = scope
                    first = null
                    second = null
                    this.label = 2
                    if (RequestQueue.process(target, handler, request, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    queue.worker = null
                    throw e
                }
            }
        } else {
            result.getOrThrow()
            scope = receiver as CoroutineScope
        }
        try {
            // Checked before each receive, so a cancelled scope stops the loop after the current
            // request finishes.
            while (JobUtils.isActive(scope.coroutineContext)) {
                val handler = queue.handler
                val channel = queue.channel
                receiver = scope
                first = queue
                second = handler
                this.label = 1
                // receive suspends until a request arrives; the slots are filled first so the
                // label 1 branch can carry on with the same queue and handler.
                val next = channel.receive(this)
                if (next === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                val request = next as QueuedRequest
                receiver = scope
                first = null
                second = null
                this.label = 2
                if (RequestQueue.process(queue, handler, request, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            queue.worker = null
            throw e
        }
        queue.worker = null
        return Unit
    }

    /**
     * Kind 25: copies a ByteReadChannel into the download target's file. The sink comes from
     * ByteChannels.openWriter, given the coroutine name file-writer added to the receiver scope's
     * context and a TaskBlock for the file. The copy suspends at label 1 with the sink kept in
     * first; after it completes, the sink is closed and the payload callback receives
     * ErrorKind.None.
     */
    private fun writeToFile(result: Result<Any?>): Any? {
        val label = this.label
        val sink: ByteWriteChannel
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
            sink = first as ByteWriteChannel
        } else {
            result.getOrThrow()
            val scope = receiver as CoroutineScope
            val source = first as ByteReadChannel
            val file: File = (second as DownloadTarget).file
            val context: CoroutineContext = scope.coroutineContext
            sink = ByteChannels.openWriter(CoroutineName("file-writer").plus(context), TaskBlock(file, null, 26)).channel as ByteWriteChannel
            first = sink
            this.label = 1
            if (ByteChannels.copyTo(source, sink, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Closing comes only after the copy has finished, and before the callback is told there
        // was no error.
        sink.close(null)
        (payload as Function1<Any?, Any?>).invoke(ErrorKind.None)
        return Unit
    }

    /**
     * Kind 26: runs the mutation request in first and updates the notifications state from its
     * ApiOutcome. The request is the only suspension (label 1). Cancellation passes through, while
     * any other exception is logged and turned into an ApiFailure carrying
     * ErrorKind.ResponseError. Success runs the second callback and then replaces the state with a
     * copy from NotificationsState.copyOf; failure replaces it the same way and posts a
     * MutationFailedEvent; ApiIdle leaves the state untouched.
     */
    private fun mutateNotification(result: Result<Any?>): Any? {
        val manager = receiver as NotificationsDataManager
        val state = manager.state as MutableStateStore
        val label = this.label
        var errorKind: ErrorKind? = null
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            result.getOrThrow()
        }
        var outcome: ApiOutcome?
        try {
            val response: Any?
            if (label != 0) {
                response = result.getOrThrow()
            } else {
                val mutation = first as Function1<Any?, Any?>
                this.label = 1
                response = mutation.invoke(this)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            outcome = response as ApiOutcome?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = StringHelpers.concat("notification mutation failed: ", e.message)
            val logger = Loggers.default
            logger.tag("ZDNotificationsDataManager")
            logger.error(message)
            outcome = ApiFailure(e, null, ErrorKind.ResponseError, 2)
        }
        if (outcome is ApiSuccess) {
            (second as Function0<Any?>).invoke()
            var current: Any?
            do {
                // Rereads the state and retries compareAndSet until no concurrent update slipped
                // in between the read and the write.
                current = state.value
            } while (!state.compareAndSet(current, NotificationsState.copyOf(current as NotificationsState, null, null, null, false, null, 15)))
        } else if (outcome is ApiFailure) {
            var current: Any?
            do {
                current = state.value
            } while (!state.compareAndSet(current, NotificationsState.copyOf(current as NotificationsState, null, null, null, false, null, 15)))
            val events = manager.events as EventStream
            val mutation = payload as NotificationMutation
            val error = outcome.error
            // Example: an outcome carrying ErrorKind.None is posted as ResponseError; any other
            // error kind is posted unchanged.
            if (error != ErrorKind.None) {
                errorKind = error
            }
            val reported = if (errorKind == null) ErrorKind.ResponseError else errorKind
            events.tryPost(MutationFailedEvent(mutation, reported))
        } else if (outcome != ApiIdle) {
            Failures.noWhenBranchMatched()
            return null
        }
        return Unit
    }

    /**
     * Builds a fresh instance of the same kind carrying this instance's captures and bound to
     * completion. For kinds 0, 1, 2, 5, 8, 11, 12, 13, 14, 17, 19, 20, 21, 24 and 25 the value
     * becomes receiver; the other kinds keep their captured receiver and ignore value. Kind 22
     * copies label, which holds the selected index; every other new instance starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: ActionWrapper = when (kind) {
            0 -> ActionWrapper(second as ArrayList<*>, payload as AnrSyncTracker, completion, 0).also { it.receiver = value }
            1 -> ActionWrapper(second as ApiResponse, first as ArrayList<*>, payload as AnrSyncTracker, completion).also { it.receiver = value }
            2 -> ActionWrapper(first as Function1<*, *>, second as GestureState, payload as GestureCallbacks, completion, 2).also { it.receiver = value }
            3 -> ActionWrapper(receiver, first as Animatable<Any?, AnimationVector>, second as State<Any?>, payload as State<Any?>, completion)
            4 -> ActionWrapper(payload as AppRegistrationManager, completion, 4)
            5 -> ActionWrapper(first as AppRegistrationManager, second as DeviceInfo, payload as String, completion, 5).also { it.receiver = value }
            6 -> ActionWrapper(receiver as FeedbackType, payload as String, completion, 6)
            7 -> ActionWrapper(first as TokenStore, second as String, receiver as String, payload as String, completion, 7)
            8 -> ActionWrapper(first as ReorderController, second as ReorderState, payload as ReorderListener, completion, 8).also { it.receiver = value }
            9 -> ActionWrapper(first as ScrollCaptureHandler, second as ScrollCaptureSession, receiver as Rect, payload as Consumer<*>, completion, 9)
            10 -> ActionWrapper(receiver as String?, payload as QueryHandler, completion, 10)
            11 -> ActionWrapper(first as DragHandler, second as ScrollableNode, payload as Orientation, completion, 11).also { it.receiver = value }
            12 -> ActionWrapper(first as ScrollableNode, second as VelocityValue, payload as Orientation, completion, 12).also { it.receiver = value }
            13 -> ActionWrapper(second as ArrayList<*>, payload as CrashSyncTracker, completion, 13).also { it.receiver = value }
            14 -> ActionWrapper(first as UpstreamFlow, second as SharedBuffer, payload, completion, 14).also { it.receiver = value }
            15 -> ActionWrapper(first as ShareStrategy, second as UpstreamFlow, payload as SharedBuffer, receiver, completion)
            16 -> ActionWrapper(first as RequestViewModel, second as String, receiver as HashMap<*, *>, payload as HashMap<*, *>, completion, 16)
            17 -> ActionWrapper(first as RemoteLogger, second as String, payload as String, completion, 17).also { it.receiver = value }
            18 -> ActionWrapper(receiver as Mutex, payload as Function2<*, *, *>, completion, 18)
            19 -> ActionWrapper(first as LayoutTarget, second as LayoutConfig, payload as Function2<*, *, *>, completion, 19).also { it.receiver = value }
            20 -> ActionWrapper(first as Function1<*, *>, second as AtomicReference<*>, payload as Function2<*, *, *>, completion, 20).also { it.receiver = value }
            21 -> ActionWrapper(first as InputScope, second as TapState, payload as TapHandler, completion, 21).also { it.receiver = value }
            22 -> ActionWrapper(first as DensityScope, second as CarouselState, receiver as List<*>, label, payload as Function1<*, *>, completion)
            23 -> ActionWrapper(second as ApiResponse, receiver as TokenRepository, payload as TokenRecord, completion)
            24 -> ActionWrapper(payload as RequestQueue, completion, 24).also { it.receiver = value }
            25 -> ActionWrapper(first as ByteReadChannel, second as DownloadTarget, payload as Function1<*, *>, completion, 25).also { it.receiver = value }
            26 -> ActionWrapper(first as Function1<*, *>, second as Function0<*>, receiver as NotificationsDataManager, payload as NotificationMutation, completion, 26)
            else -> ActionWrapper(first as ShareViewModel, second as ShareRequest, receiver as String, payload as SharePermission, completion, 27)
        }
        return created as Continuation<Unit>
    }

    /**
     * Starts a fresh copy: the input is cast to the receiver type each kind expects (database
     * handle for 0, 1 and 13, gesture scope for 2, input scope for 8, drag event scope for 11,
     * share command for 14, coroutine scope for all others) and invokeSuspend runs with a
     * successful Unit result. Kind 22 returns Unit instead of its block's own result.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0, 1, 13 -> (create(input as AppticsDB, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
            2 -> (create(input as GestureScope, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
            8 -> (create(input as InputScope, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
            11 -> (create(input as DragEventScope, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
            14 -> (create(input as ShareCommand, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
            22 -> {
                (create(input as CoroutineScope, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
                unit
            }
            else -> (create(input as CoroutineScope, completion as Continuation<*>) as ActionWrapper).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Runs or resumes the block for kind. A block returns COROUTINE_SUSPENDED as soon as a call it
     * makes suspends, after storing its label, and on resume it first unwraps result so a failure
     * from the suspended call is rethrown inside the block.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Kind 0: applies AnrAttemptsReset to the given rows with the tracker's current
            // attempt count, in a transaction run by Transactions.runner on the DAO from the
            // database's b(). receiver then holds the DAO and first the rows for the resume at
            // label 1. The row list is logged in debug mode and the DAO is returned.
            0 -> {
                val label = this.label
                val rows: ArrayList<*>
                val dao: AnrRecordDao
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    rows = first as ArrayList<*>
                    dao = receiver as AnrRecordDao
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val recordDao = (receiver as AppticsDB).b()
                    val pending = second as ArrayList<*>
                    val attempt = (payload as AnrSyncTracker).attemptCounter.get()
                    // receiver is overwritten with the DAO, since the database handle is not
                    // needed once the transaction has been started.
                    receiver = recordDao
                    first = pending
                    this.label = 1
                    val database = recordDao.database
                    val update = AnrAttemptsReset(recordDao, pending, attempt, 0)
                    if (Transactions.runner.run(database, true, update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    dao = recordDao
                    rows = pending
                }
                val message = "AppticsCrashTracker - Reset attempts for rows: $rows"
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", message, null)
                }
                return dao
            }
            // Kind 1: after an upload, updates the sent rows in a transaction on the b() DAO. A
            // successful response applies AnrRowsUpdate(dao, rows, 1) at label 1, logs that sent
            // rows were cleared and returns Unit. A failed response applies AnrRowsUpdate(dao,
            // rows, 0) at label 2; then, only when the status is UNKNOWN_HOST, a kind 0 block runs
            // through the tracker's database provider at label 3, and the failure is logged.
            1 -> {
                val runner = Transactions.runner
                val response = second as ApiResponse
                val rows = first as ArrayList<*>
                val label = this.label
                // The labelled runs act as jumps: returning to cleared skips the success log and
                // goes to the UNKNOWN_HOST check, while returning to failedSync goes straight to
                // the failure log.
                run failedSync@{
                    run cleared@{
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label == 3) {
                                        result.getOrThrow()
                                        return@failedSync
                                    }
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                result.getOrThrow()
                                return@cleared
                            }
                            result.getOrThrow()
                        } else {
                            result.getOrThrow()
                            val db = receiver as AppticsDB
                            if (!response.success) {
                                val dao = db.b()
                                this.label = 2
                                if (runner.run(dao.database, true, AnrRowsUpdate(dao, rows, 0), this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return@cleared
                            }
                            val dao = db.b()
                            this.label = 1
                            if (runner.run(dao.database, true, AnrRowsUpdate(dao, rows, 1), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        if (AppticsDebug.isDebugMode) {
                            Log.d("Apptics Debug", "AppticsCrashTracker - Sent ANRs have been cleared.", null)
                        }
                        return Unit
                    }
                    if (response.status == ResponseStatus.UNKNOWN_HOST) {
                        val tracker = payload as AnrSyncTracker
                        this.label = 3
                        // The new kind 0 instance has a null completion, and its block expects the
                        // database handle as its invoke input.
                        if (AppticsUtils.withDatabase(tracker.databaseProvider, ActionWrapper(rows, tracker, null, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                val message = "AppticsCrashTracker - Sync failed counter called. Crash process rows: $rows"
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", message, null)
                }
                return Unit
            }
            // Kind 2: runs GestureBlock, built from the gesture scope receiver, the function in
            // first, the gesture state and the callbacks, through withScope (label 1). If
            // withScope ever completes, the code goes on to Unreachable.fail and returns null.
            2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as GestureScope
                    val block = GestureBlock(scope, first as Function1<*, *>, second as GestureState, payload as GestureCallbacks, null, 1)
                    this.label = 1
                    if (ScopeUtils.withScope(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unreachable.fail()
                return null
            }
            // Kind 3: animates the Animatable toward the target in receiver with the spec
            // currently held in the second State (label 1). Afterwards the listener read from the
            // payload State, if not null, gets the animated value. The early return when the
            // target matches skips both the animation and the listener.
            3 -> {
                val animated = first as Animatable<Any?, AnimationVector>
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Compares with targetValue rather than the current value, so a running
                    // animation already heading to this target is left alone.
                    if (receiver == animated.targetValue) {
                        return Unit
                    }
                    val target = first as Animatable<Any?, AnimationVector>
                    val value = receiver
                    val specHolder: State<Any?> = second as State<Any?>
                    val spec = specHolder.value as AnimationSpec<Any?>
                    this.label = 1
                    // animateTo is wrapped in a suspend lambda started with this as its
                    // continuation, so its completion resumes this block at label 1.
                    if ((suspend { target.animateTo(value, spec) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val listenerHolder: State<Any?> = payload as State<Any?>
                val listener = listenerHolder.value as Function1<Any?, Any?>?
                if (listener != null) {
                    listener.invoke(animated.value)
                }
                return Unit
            }
            // Kind 4: refreshes the device registration under the manager's mutex. In order: lock
            // (label 1); unless isMigratedFromOldSDK is set, run TaskBlock on the IO dispatcher
            // (label 2) and then set the flag; build the current DeviceInfo and read the stored
            // one with QueryBlock (label 3); if they are equal, reuse the stored row id, otherwise
            // mark the new info, carry over the stored ids and insert it on the manager's IO
            // context (label 4). Once locked, the mutex is unlocked on return and on any throw.
            4 -> {
                val label = this.label
                val mutex: Mutex
                val manager: AppRegistrationManager
                if (label == 0) {
                    result.getOrThrow()
                    manager = payload as AppRegistrationManager
                    val lock = manager.mutex
                    mutex = lock
                    first = mutex
                    second = manager
                    this.label = 1
                    if (lock.lock(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label == 1) {
                    manager = second as AppRegistrationManager
                    mutex = first as Mutex
                    result.getOrThrow()
                } else if (label == 2 || label == 3 || label == 4) {
                    manager = second as AppRegistrationManager
                    mutex = first as Mutex
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    // Data from the old SDK is migrated once, before the device row is refreshed.
                    if (label <= 2) {
                        // migrate stays true after the IO step, whether it resumed at label 2 or
                        // finished without suspending, and is false only when the flag was already
                        // set, so the flag is written only after the step has run.
                        var migrate = true
                        if (label == 2) {
                            result.getOrThrow()
                        } else if (manager.preferences.getBoolean("isMigratedFromOldSDK", false)) {
                            migrate = false
                        } else {
                            first = mutex
                            second = manager
                            this.label = 2
                            if (SuspendUtils.runOn(IoDispatcher.shared, TaskBlock(manager, null, 7), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        if (migrate) {
                            manager.preferences.edit().putBoolean("isMigratedFromOldSDK", true).commit()
                        }
                    }
                    var rowId: Any? = null
                    // rowIdPending marks that rowId came from the insert; when the stored device
                    // matched, the row id is taken from it directly instead.
                    var rowIdPending = label == 4
                    if (label == 4) {
                        rowId = result.getOrThrow()
                    } else {
                        val device: DeviceInfo
                        val stored: Any?
                        if (label == 3) {
                            device = receiver as DeviceInfo
                            stored = result.getOrThrow()
                        } else {
                            val built = AppRegistrationManager.buildDeviceInfo(manager, manager.context)
                            first = mutex
                            second = manager
                            receiver = built
                            this.label = 3
                            stored = AppticsUtils.withDatabase(manager.databaseProvider, QueryBlock(2, null, 2), this)
                            if (stored === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            device = built
                        }
                        val storedDevice = stored as DeviceInfo?
                        if (storedDevice == device) {
                            manager.deviceRowId = storedDevice!!.rowId
                        } else {
                            device.isUpdated = true
                            device.needsUpload = true
                            // Example: a stored versionCode of 11 against a new 12 sets
                            // is_version_archived to false; with no stored row the preference is
                            // left as it is.
                            if (storedDevice != null
                                && (storedDevice.versionName != device.versionName || storedDevice.versionCode != device.versionCode)) {
                                AppticsPreferences.shared().edit().putBoolean("is_version_archived", false).apply()
                            }
                            // Without a stored row both ids become empty strings.
                            device.clientId = storedDevice?.clientId ?: ""
                            device.deviceId = storedDevice?.deviceId ?: ""
                            first = mutex
                            second = manager
                            receiver = null
                            this.label = 4
                            rowId = SuspendUtils.runOn(manager.ioContext, InsertBlock(manager, device, null, 8), this)
                            if (rowId === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            rowIdPending = true
                        }
                    }
                    if (rowIdPending) {
                        // A null insert result leaves deviceRowId unchanged; a Long result is
                        // narrowed to Int.
                        val number = rowId as Long?
                        if (number != null) {
                            manager.deviceRowId = number.toInt()
                        }
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            // Kind 5: sends the device registration request. The device JSON is encoded with the
            // context, and the request carries a Bearer header built from the payload token plus
            // the version ids, device id, SDK, OS, framework and device-type values. Any exception
            // while building or sending is caught, and a missing or failed outcome becomes an
            // ApiResponse marked unsuccessful with UNKNOWN_FAILURE, so a valid label never yields
            // a null response.
            5 -> {
                val label = this.label
                val outcome: Result<ApiResponse?>
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The result is caught here as well, so a failure delivered on resume takes
                    // the same fallback as one thrown before suspending.
                    outcome = try {
                        Result.success(result.getOrThrow() as ApiResponse?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val manager = first as AppRegistrationManager
                    val device = second as DeviceInfo
                    val accessToken = payload as String
                    outcome = try {
                        val context: Context = manager.context
                        val deviceJson = device.toJson().toString()
                        val encodedDevice = AppticsUtils.encodePayload(context, deviceJson)
                        val client = manager.httpClient
                        val authorization = "Bearer " + accessToken
                        val appVersionId = device.appVersionId
                        val releaseVersionId = device.releaseVersionId
                        val deviceId = device.deviceId
                        val sdkVersion = AppticsUtils.sdkVersion()
                        val osVersion = AppticsUtils.osVersion()
                        val deviceType = AppticsUtils.deviceType(context)
                        val request = RequestFactory.registerDevice(
                            authorization, appVersionId, releaseVersionId, deviceId, encodedDevice,
                            sdkVersion, osVersion, AppticsUtils.runtimeInfo().frameworkVersion(), deviceType
                        )
                        this.label = 1
                        val sent = SuspendUtils.execute(client, request, this)
                        if (sent === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(sent as ApiResponse?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                var response = outcome.getOrNull()
                if (response == null) {
                    response = ApiResponse(null)
                    response.success = false
                    response.updateStatus(ResponseStatus.UNKNOWN_FAILURE)
                }
                return response
            }
            // Kind 6: sends feedback. The screen name is the canonical class name of the current
            // activity, or empty when there is no activity or no name. A Pair of strings is loaded
            // by InfoBlock on the IO dispatcher (label 1), and both halves, the launch count, the
            // screen name, a new empty attachment list, and "1" for FeedbackType.FEEDBACK or "0"
            // otherwise are passed to FeedbackSender.send along with the payload string.
            6 -> {
                val label = this.label
                val info: Any?
                val screenName: String
                val attachments: ArrayList<Any?>
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val name = second as String
                    val list = first as ArrayList<Any?>
                    info = result.getOrThrow()
                    screenName = name
                    attachments = list
                } else {
                    result.getOrThrow()
                    val list = ArrayList<Any?>()
                    val activity: Activity? = FeedbackSender.appLifecycle.currentActivity()
                    val canonicalName: String?
                    if (activity != null) {
                        canonicalName = activity.javaClass.canonicalName
                    } else {
                        canonicalName = null
                    }
                    var name = ""
                    if (canonicalName != null) {
                        name = canonicalName
                    }
                    val block = InfoBlock(2, null, 1)
                    // The list and screen name are parked in first and second so they survive the
                    // IO suspension.
                    first = list
                    second = name
                    this.label = 1
                    info = SuspendUtils.runOn(IoDispatcher.shared, block, this)
                    if (info === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    screenName = name
                    attachments = list
                }
                val pair = info as Pair<*, *>?
                val feedbackFlag = if (receiver as FeedbackType == FeedbackType.FEEDBACK) "1" else "0"
                // A null pair sends null for both values rather than failing.
                val pairFirst = if (pair != null) pair.first as String? else null
                var pairSecond: String? = null
                if (pair != null) {
                    pairSecond = pair.second as String?
                }
                val launchCount = FeedbackSender.appLifecycle.appState().launchCounter.currentCount().toString()
                FeedbackSender.send(
                    payload as String, pairFirst, pairSecond, null, launchCount, screenName, feedbackFlag, "2",
                    false, true, attachments, null, null
                )
                return Unit
            }
            // Kind 7: links an id to a stored token record. It reads the record for the payload
            // string with TokenReadBlock (label 1); a missing or anonymous record ends the block
            // with Unit. Otherwise the string in second is added to linkedIds, the token becomes
            // the receiver string, and the record is written back with TokenWriteBlock (label 2).
            7 -> {
                val database = (first as TokenStore).databaseProvider
                val label = this.label
                val stored: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            result.getOrThrow()
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    stored = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val read = TokenReadBlock(payload as String, null, 3)
                    this.label = 1
                    stored = AppticsUtils.withDatabase(database, read, this)
                    if (stored === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val record = stored as TokenRecord?
                if (record == null || record.isAnonymous) {
                    return Unit
                }
                record.linkedIds.add(second as String)
                record.token = receiver as String
                val write = TokenWriteBlock(record, null, 1)
                this.label = 2
                if (AppticsUtils.withDatabase(database, write, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Kind 8: starts drag detection on the input scope with four callbacks, one wrapping
            // the reorder controller, two wrapping the reorder state and one wrapping the
            // listener, and returns Unit once detection ends at label 1.
            8 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as InputScope
                    val controller = first as ReorderController
                    val controllerCallback = ControllerCallback(controller, 22)
                    val state = second as ReorderState
                    val firstStateCallback = StateCallback(state, 0)
                    val secondStateCallback = StateCallback(state, 1)
                    val listener = payload as ReorderListener
                    val listenerCallback = ListenerCallback(listener, 6)
                    this.label = 1
                    if (GestureDetectors.detectDrag(scope, controllerCallback, firstStateCallback, secondStateCallback, listenerCallback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 9: asks ScrollCaptureHandler.captureRegion to capture the requested rectangle
            // of the session, suspending at label 1; the IntRect it returns is what the payload
            // Consumer is given.
            9 -> {
                val label = this.label
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession
                    val rect = receiver as Rect
                    // The capture works on IntRect, so the rect is converted there and back, and
                    // the consumer receives an Android Rect.
                    val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    this.label = 1
                    captured = ScrollCaptureHandler.captureRegion(handler, session, bounds, this)
                    if (captured === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val bounds = captured as IntRect
                (payload as Consumer<Any?>).accept(RectConversions.toAndroidRect(bounds))
                return Unit
            }
            // Kind 10: a null query ends at once. Otherwise the handler and text are parked in
            // first and second, the block waits 300 ms at label 1, and then calls the handler's
            // onQuery with that text.
            10 -> {
                val label = this.label
                val query: String
                val handler: QueryHandler
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    query = second as String
                    handler = first as QueryHandler
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val text = receiver as String?
                    if (text == null) {
                        return Unit
                    }
                    val target = payload as QueryHandler
                    first = target
                    second = text
                    this.label = 1
                    if (DelayUtils.delayMillis(300L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    query = text
                    handler = target
                }
                handler.onQuery.invoke(query)
                return Unit
            }
            // Kind 11: calls the drag handler with a DragAction bound to the drag event scope, the
            // scrollable node and the axis, and returns Unit once the handler completes at label
            // 1.
            11 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as DragEventScope
                    val handler = first as DragHandler
                    val node = second as ScrollableNode
                    val axis = payload as Orientation
                    val action = DragAction(scope, node, axis, 22)
                    this.label = 1
                    if (handler.invoke(action, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 12: reports the end of a drag. The velocity is negated when the node's
            // reverseDirection is set, then its component along the payload axis (y for Vertical,
            // x otherwise) is passed with the scope to the node's onDragStopped callback at label
            // 1. Example: velocity (3, -5) on a reversed vertical node becomes (-3, 5) and reports
            // 5.
            12 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val node = first as ScrollableNode
                    val callback = node.onDragStopped as Function3<Any?, Any?, Any?, Any?>
                    val velocity = (second as VelocityValue).packed
                    val scaled = VelocityMath.scale(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                    val axis = payload as Orientation
                    val component = if (axis == Orientation.Vertical) VelocityMath.yComponent(scaled) else VelocityMath.xComponent(scaled)
                    this.label = 1
                    if (callback.invoke(scope, component, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 13: the same steps as kind 0, but on the DAO from the database's d(), applying
            // CrashAttemptsReset with the crash tracker's attempt count; the log text is the same.
            13 -> {
                val label = this.label
                val rows: ArrayList<*>
                val dao: CrashRecordDao
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    rows = first as ArrayList<*>
                    dao = receiver as CrashRecordDao
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val recordDao = (receiver as AppticsDB).d()
                    val pending = second as ArrayList<*>
                    val attempt = (payload as CrashSyncTracker).attemptCounter.get()
                    receiver = recordDao
                    first = pending
                    this.label = 1
                    val database = recordDao.database
                    val update = CrashAttemptsReset(recordDao, pending, attempt, 0)
                    if (Transactions.runner.run(database, true, update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    dao = recordDao
                    rows = pending
                }
                val message = "AppticsCrashTracker - Reset attempts for rows: $rows"
                if (AppticsDebug.isDebugMode) {
                    Log.d("Apptics Debug", message, null)
                }
                return dao
            }
            // Kind 14: handles one sharing command for kind 15. START collects upstream into the
            // buffer at label 1; STOP does nothing; STOP_AND_RESET_REPLAY_CACHE resets the replay
            // cache when payload is the no-value sentinel and otherwise emits payload into the
            // buffer.
            14 -> {
                val buffer = second as SharedBuffer
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    val command = receiver as ShareCommand
                    when (command) {
                        ShareCommand.START -> {
                            val upstream = first as UpstreamFlow
                            this.label = 1
                            if (upstream.collect(buffer, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        ShareCommand.STOP -> return Unit
                        ShareCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // payload is the initial value kind 15 handed over, compared by
                            // identity with the sentinel.
                            if (payload === Sentinels.noValue) {
                                buffer.resetReplayCache()
                                return Unit
                            }
                            buffer.tryEmit(payload)
                            return Unit
                        }
                        else -> Failures.noWhenBranchMatched()
                    }
                }
                return null
            }
            // Kind 15: starts sharing upstream into the buffer according to the strategy. Eagerly
            // collects at once (label 1). Lazily waits until the buffer's subscription count
            // passes PredicateBlock (label 2) and then collects (label 3). Any other strategy
            // turns the subscription count into commands through commandsFor and collects them
            // with a kind 14 block that holds the initial value from receiver (label 4).
            15 -> {
                val upstream = second as UpstreamFlow
                val buffer = payload as SharedBuffer
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val strategy = first as ShareStrategy
                    if (strategy === ShareStrategies.eagerly) {
                        this.label = 1
                        if (upstream.collect(buffer, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    if (strategy !== ShareStrategies.lazily) {
                        val commands = FlowOps.distinctValues(strategy.commandsFor((buffer as SharedFlowBase).subscriptionCount()))
                        val block = ActionWrapper(upstream, buffer, receiver, null, 14)
                        this.label = 4
                        if (FlowOps.collectLatest(commands, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    // Lazy sharing waits for the first subscriber before collecting.
                    val subscribers = (buffer as SharedFlowBase).subscriptionCount()
                    val predicate = PredicateBlock(2, null, 7)
                    this.label = 2
                    if (FlowOps.awaitFirst(subscribers, predicate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached after the lazy wait completes, either right away or on resume at label
                // 2.
                this.label = 3
                if (upstream.collect(buffer, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Kind 16: posts through the service resolved for the view model's key, passing the
            // string in second and the maps from receiver and payload, then runs ResultBlock with
            // the response on the main dispatcher at label 1. When no service resolves, the
            // response passed on is null.
            16 -> {
                val viewModel = first as RequestViewModel
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val service = ServiceLocator.resolve(viewModel.serviceKey)
                    val response = service?.post(second as String, receiver as HashMap<*, *>, payload as HashMap<*, *>)
                    val dispatcher = MainDispatchers.main
                    val block = ResultBlock(viewModel, response, null, 6)
                    this.label = 1
                    if (SuspendUtils.runOn(dispatcher, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 17: sends stored log text for a range. The range in second is parsed into a
            // (from, to) pair, and parse errors are logged in debug mode. With a pair, the payload
            // text gets a closing bracket and is parsed as the JSON array under logs; if that
            // parse fails, the error is logged and a successful empty ApiResponse is returned;
            // otherwise the uploader receives from, to and UploadBlock at label 1. Without a pair
            // the same successful ApiResponse is returned.
            17 -> {
                val logger = first as RemoteLogger
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        outcome = result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val range = second as String
                    // The range is "from-to" or "from-"; anything else uploads nothing.
                    val parsed = runCatching {
                        // Two parts give (from, to), or (from, -1) when the end is empty, three give (from, to), and any other count
                        // gives null, which uploads nothing. A part that is not a number throws
                        // inside runCatching and is only logged.
                        val parts = TextUtils.splitBy(range, arrayOf("-"), 6)
                        when (parts.size) {
                            // Example: "5-9" gives (5, 9) and "5-" gives (5, -1).
                            2 -> Pair((parts[0] as String).toInt(), if ((parts[1] as String).isEmpty()) -1 else (parts[1] as String).toInt())
                            3 -> Pair((parts[0] as String).toInt(), (parts[1] as String).toInt())
                            else -> null
                        }
                    }
                    val error = parsed.exceptionOrNull()
                    if (error != null) {
                        if (AppticsDebug.isDebugMode) {
                            Log.e("Apptics Debug", "AppticsRemoteLogger", error)
                        }
                    }
                    val pair = parsed.getOrNull()
                    if (pair != null) {
                        val logs = payload as String
                        val json = runCatching {
                            val body = JSONObject()
                            // Only the closing bracket is appended, so the payload must already
                            // open the array. Example: a payload of [{"m":"x"} becomes a
                            // one-element array.
                            body.put("logs", JSONArray(logs + "]"))
                            body
                        }
                        val jsonError = json.exceptionOrNull()
                        if (jsonError != null) {
                            val message = "AppticsRemoteLogger:\n" + jsonError.stackTraceToString()
                            if (AppticsDebug.isDebugMode) {
                                Log.e("Apptics Debug", message, null)
                            }
                        }
                        if (jsonError == null) {
                            val body = json.getOrThrow()
                            val uploader = logger.uploader
                            val from = pair.first
                            val to = pair.second
                            val block = UploadBlock(body, logger, null, 2)
                            this.label = 1
                            // The upload result, including COROUTINE_SUSPENDED, is returned as is;
                            // on resume at label 1 the delivered value is returned.
                            outcome = uploader.upload(from, to, block, this)
                        } else {
                            val response = ApiResponse(null)
                            outcome = response
                            response.success = true
                            response.updateStatus(ResponseStatus.SUCCESS)
                        }
                    } else {
                        val response = ApiResponse(null)
                        outcome = response
                        response.success = true
                        response.updateStatus(ResponseStatus.SUCCESS)
                    }
                }
                return outcome
            }
            // Kinds 18 to 26 run in the private helpers above.
            18 -> return runLocked(result)
            19 -> return runOnMain(result)
            20 -> return runExclusive(result)
            21 -> return runGestures(result)
            22 -> return snapToNearest(result)
            23 -> return storeToken(result)
            24 -> return drainQueue(result)
            25 -> return writeToFile(result)
            26 -> return mutateNotification(result)
            else -> {
                // Kind 27 and any unmatched kind: updates a member's share permission. A PUT goes
                // through the view's API client to the share URL built from the base URL and
                // workspace id, with the request body, at label 1. Failure stores a ShareError
                // with the outcome's error in the UI state; ApiIdle changes nothing; success sets
                // the payload permission on every member and invitee whose id equals receiver,
                // then emits ShareCompleted on the events flow at label 2.
                val viewModel = first as ShareViewModel
                val uiState = viewModel.uiState
                val label = this.label
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            result.getOrThrow()
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val module = viewModel.apiModule
                    val view = viewModel.view
                    val request = second as ShareRequest
                    this.label = 1
                    val client = module.client as ShareApiClient
                    val workspaceId = view.workspaceId
                    response = client.send(
                        view,
                        UrlBuilder.join(view.baseUrl, "/share", StringHelpers.wrapNumber(workspaceId, "/workspaces/", "/views/")),
                        RequestVerb.PUT,
                        request.toBody(true),
                        this
                    )
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val outcome = response as ApiOutcome?
                if (outcome !is ApiSuccess) {
                    if (outcome is ApiFailure) {
                        var current: Any?
                        do {
                            current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                ShareUiState.copyOf(
                                    current as ShareUiState, false, false, ShareError(outcome.error), null, null, null,
                                    null, null, false, false, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, 268435449
                                )
                            )
                        )
                        return Unit
                    }
                    if (outcome == ApiIdle) {
                        return Unit
                    }
                    Failures.noWhenBranchMatched()
                    return null
                }
                val memberId = receiver as String
                val permission = payload as SharePermission
                var snapshot: Any?
                var state: ShareUiState
                var members: ArrayList<Any?>
                var invitees: ArrayList<Any?>
                // Apply the new permission to the matching entry in both member lists.
                do {
                    // The lists are rebuilt from the freshly read state on each retry, so a
                    // concurrent change made between the read and compareAndSet is not lost.
                    val value = uiState.value
                    snapshot = value
                    state = value as ShareUiState
                    val currentMembers = state.members as Iterable<*>
                    members = ArrayList(IterableUtils.sizeOrDefault(currentMembers, 10))
                    for (item in currentMembers) {
                        var entry = item as MemberEntry
                        if (entry.id == memberId) {
                            entry = MemberEntry.withPermission(entry, permission)
                        }
                        members.add(entry)
                    }
                    val currentInvitees = state.invitees as Iterable<*>
                    invitees = ArrayList(IterableUtils.sizeOrDefault(currentInvitees, 10))
                    for (item in currentInvitees) {
                        var entry = item as MemberEntry
                        if (entry.id == memberId) {
                            entry = MemberEntry.withPermission(entry, permission)
                        }
                        invitees.add(entry)
                    }
                } while (!uiState.compareAndSet(
                        snapshot,
                        ShareUiState.copyOf(
                            state, false, false, null, null, null, null, null, null, false, false, null, null,
                            null, members, invitees, null, null, null, null, null, null, null, null, null, null, null,
                            null, 267624445
                        )
                    )
                )
                val events = viewModel.events
                this.label = 2
                // The UI state is already updated before the event is emitted; a resume at label 2
                // only rethrows a failure from emit.
                if (events.emit(ShareCompleted, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
