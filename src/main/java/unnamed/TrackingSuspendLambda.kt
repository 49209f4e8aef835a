/*
 * Runs ten different suspend bodies through one SuspendLambda subclass: caseIndex picks the body
 * in invokeSuspend, and emitSelf records the suspension point to resume from. Callers go through
 * invoke, which uses create to copy the captured amount, _receiver, input and extra into a fresh
 * instance and then starts it with a Unit result. Cases 2 and 3 take _receiver from the lambda's
 * first argument instead. Each body sets emitSelf before every suspending call and returns
 * COROUTINE_SUSPENDED if the callee suspends, so on resume the branch for that label unwraps the
 * result and carries on. Because locals do not survive a suspension, _receiver doubles as scratch
 * storage for values needed afterwards. Cases 6, 8 and 9 use amount as a generation token and drop
 * results once the model's matching generation has moved on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier
import com.zoho.apptics.core.AppticsDB
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Hand-written state machine shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class TrackingSuspendLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val amount: Long,
    @JvmField var _receiver: Any?,
    @JvmField val input: Any?,
    @JvmField val extra: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    // Label of the suspension point to resume from
    @JvmField
    var emitSelf: Int = 0

    /**
     * Secondary constructors only reorder their arguments into the primary one, so each branch of
     * create can pass its captured fields in its own order. The forms without a receiver leave
     * _receiver null until a body or create sets it.
     */
    constructor(
        receiver: Any?,
        amount: Long,
        input: Any?,
        extra: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(caseIndex, amount, receiver, input, extra, completion)

    constructor(
        input: Any?,
        amount: Long,
        extra: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(caseIndex, amount, null, input, extra, completion)

    constructor(
        receiver: Any?,
        input: Any?,
        amount: Long,
        extra: ReportFilterModel,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(caseIndex, amount, receiver, input, extra, completion)

    constructor(
        input: Any?,
        extra: Any?,
        amount: Long,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(caseIndex, amount, null, input, extra, completion)

    /**
     * Fixes caseIndex at 6 and types the captured values as the view model, repository and request
     * that case 6 later casts back.
     */
    constructor(
        amount: Long,
        model: ReportViewModel,
        repository: ReportRepository,
        request: ReportRequest,
        completion: Continuation<*>?
    ) : this(6, amount, model, repository, request, completion)

    /**
     * Builds a fresh instance for one run by copying the captured fields. Only cases 2 and 3 use
     * value: they store it in _receiver, where the body reads it as the database object or the
     * text classifier. Any caseIndex above 8 falls into the last branch and becomes case 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> TrackingSuspendLambda(input, amount, extra, completion, 0)
            1 -> TrackingSuspendLambda(_receiver, amount, input, extra, completion, 1)
            2 -> {
                val lambda = TrackingSuspendLambda(input, extra, amount, completion, 2)
                lambda._receiver = value
                lambda
            }
            3 -> {
                val lambda = TrackingSuspendLambda(input, extra, amount, completion, 3)
                lambda._receiver = value
                lambda
            }
            4 -> TrackingSuspendLambda(_receiver, amount, input, extra, completion, 4)
            5 -> TrackingSuspendLambda(input, amount, extra, completion, 5)
            6 -> TrackingSuspendLambda(
                amount,
                _receiver as ReportViewModel,
                input as ReportRepository,
                extra as ReportRequest,
                completion
            )
            7 -> TrackingSuspendLambda(input, amount, extra, completion, 7)
            8 -> TrackingSuspendLambda(_receiver, input, amount, extra as ReportFilterModel, completion, 8)
            else -> TrackingSuspendLambda(_receiver, input, amount, extra as ReportFilterModel, completion, 9)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets its own instance, so the emitSelf labels and stashed _receiver values of
        // overlapping runs stay apart. The run begins at label 0 with a successful Unit result.
        return (create(p1, p2 as Continuation<*>) as TrackingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Waits for the press delay, then emits a press followed by its release into the sink.
            // Label 1 resumes after the delay, label 2 after the press emit and label 3 after the
            // release emit.
            0 -> {
                val sink = extra as InteractionSink
                var release: ReleaseInteraction? = null
                var pressEmitted = false
                when (emitSelf) {
                    0 -> {
                        // On first entry this rethrows any failure the coroutine was started with;
                        // on later labels it rethrows the failure of the call that suspended.
                        result.getOrThrow()
                        val delay = input as PressDelay
                        emitSelf = 1
                        if (delay.await(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        // The release is read back from _receiver, where it was stashed before the
                        // press emit suspended.
                        release = _receiver as ReleaseInteraction?
                        result.getOrThrow()
                        pressEmitted = true
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        // Any other label means the instance was resumed without first being
                        // started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This is skipped when resuming at label 2, so a resumed run never emits the press
                // twice.
                if (!pressEmitted) {
                    val press = PressInteraction(amount)
                    release = ReleaseInteraction(press)
                    _receiver = release
                    emitSelf = 2
                    if (sink.emit(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The stash is cleared before the release emit, because label 3 needs nothing but
                // the result.
                _receiver = null
                emitSelf = 3
                if (sink.emit(release, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Sends the velocity held in amount to a pre-fling and reports what is left to the
            // optional fling listener as an END event. It then dispatches a post-fling with that
            // remainder.
            1 -> {
                val dispatcher = _receiver as FlingDispatcher
                val event = input as FlingEvent
                val preConsumed: Any?
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        // Splits amount into its x and y parts and repacks them through
                        // VelocityPacking before the pre-fling gets them.
                        val velocity = VelocityPacking.pack(FlingVelocity.xOf(amount), FlingVelocity.yOf(amount))
                        emitSelf = 1
                        preConsumed = dispatcher.dispatchPreFling(velocity, this)
                        if (preConsumed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume, the pre-fling's return value arrives through result instead.
                    1 -> preConsumed = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The remainder is whatever FlingVelocity.minus leaves of amount after the
                // pre-consumed value. Both the event and the post-fling receive this same value.
                val available = FlingVelocity.minus(amount, (preConsumed as FlingVelocity).packed)
                // Offsets are zeroed, so the END event carries only the remaining velocity.
                event.offsetX = 0.0f
                event.offsetY = 0.0f
                event.velocityX = FlingVelocity.xOf(available)
                event.velocityY = FlingVelocity.yOf(available)
                event.phase = FlingPhase.END
                val source = extra as FlingSource
                // With no listener configured, the event is still filled in, but only the
                // post-fling dispatch follows.
                val listener = source.owner.host.config.flingListener as FlingListener?
                listener?.onFling(null, source, event)
                emitSelf = 2
                if (dispatcher.dispatchPostFling(available, 0L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Writes the attempt time in amount onto the given rows through the executor and picks
            // the update by crash type. A type other than CRASH or NONFATAL returns without
            // writing or logging.
            2 -> {
                val executor = CrashDbExecutors.executor
                val rows = extra as ArrayList<*>
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        val db = _receiver as AppticsDB
                        val type = input as CrashType
                        val crash = CrashType.CRASH
                        val attemptTime = amount
                        if (type != crash) {
                            if (type != CrashType.NONFATAL) {
                                return Unit
                            }
                            val nonFatalDao = db.i()
                            emitSelf = 2
                            // The update runs against its DAO's database with true as the second
                            // argument. Label 2 marks the NONFATAL path and label 1 the CRASH
                            // path, but both resume the same way.
                            if (executor.execute(
                                    nonFatalDao.database,
                                    true,
                                    NonFatalAttemptUpdate(nonFatalDao, rows, attemptTime, 2),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val crashDao = db.d()
                            emitSelf = 1
                            if (executor.execute(
                                    crashDao.database,
                                    true,
                                    CrashAttemptUpdate(crashDao, rows, attemptTime, 1),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After either update finishes, the row list is logged only when debug mode is
                // enabled.
                val message = "AppticsCrashTracker - Updated the last attempt time for rows: $rows"
                val listeners = DebugLogging.listeners
                if (DebugMode.isEnabled()) {
                    Log.d("Apptics Debug", message, null)
                }
                return Unit
            }
            // Calls TextClassificationHelper.classify with the helper, text, amount and
            // classifier, then completes once it returns. Its result is ignored.
            3 -> {
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        val classifier = _receiver as TextClassifier
                        val helper = input as TextClassificationHelper
                        val text = extra as CharSequence
                        emitSelf = 1
                        if (TextClassificationHelper.classify(helper, text, amount, classifier, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Calls the node's optional onPress callback with a PressPosition built from amount,
            // then dispatches the event. With no callback, control goes straight to the dispatch
            // at label 2.
            4 -> {
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        val callback = (_receiver as PressGestureNode).onPress
                        if (callback != null) {
                            val position = PressPosition(amount)
                            emitSelf = 1
                            if (callback.invoke(position, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Resuming after onPress continues to the dispatch below.
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val dispatcher = input as GestureDispatcher
                val event = extra as GestureEvent
                emitSelf = 2
                if (dispatcher.dispatch(event, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Replaces the holder's pending press. A pending press P is first cancelled and the
            // holder cleared; then a new press Q built from amount is emitted, and the holder ends
            // up holding Q. With a null sink nothing is emitted, but the holder is still cleared
            // and then set.
            5 -> {
                val sink = extra as InteractionSink?
                val holder = input as ValueHolder
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        // Cancel a press that is still pending before starting the new one
                        val pending = holder.value as PressInteraction?
                        if (pending != null) {
                            val cancel = CancelInteraction(pending)
                            if (sink != null) {
                                // The holder is stashed so that label 1 can clear it once the
                                // cancel emit resumes.
                                _receiver = holder
                                emitSelf = 1
                                if (sink.emit(cancel, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            holder.value = null
                        }
                    }
                    1 -> {
                        val savedHolder = _receiver as ValueHolder
                        result.getOrThrow()
                        // After clearing, control falls through to emit the new press.
                        savedHolder.value = null
                    }
                    2 -> {
                        val press = _receiver as PressInteraction?
                        result.getOrThrow()
                        holder.value = press
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val press = PressInteraction(amount)
                if (sink != null) {
                    // The new press is stashed so that label 2 can put it into the holder once the
                    // emit resumes.
                    _receiver = press
                    emitSelf = 2
                    if (sink.emit(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                holder.value = press
                return Unit
            }
            // Loads a report for the generation in amount. Progress is published to both state
            // holders first; then the response is turned into a report, applied and published. Any
            // failure other than cancellation becomes a LoadFailure.
            6 -> {
                val model = _receiver as ReportViewModel
                val _mutableLoadException = model.errorState
                val _mutableApsr = model.loadState
                when (emitSelf) {
                    0 -> {
                        result.getOrThrow()
                        // A stale run returns before touching any state. For example, if the run
                        // was created with 3 and model.loadGeneration is already 4, nothing is
                        // published.
                        if (amount != model.loadGeneration) {
                            return Unit
                        }
                        _mutableApsr.updateState(null, LoadInProgress)
                        _mutableLoadException.updateState(null, LoadInProgress)
                    }
                    // Label 1 does no work here. The repository result is read inside the try
                    // below, so a failure resumed from load is caught the same way as one thrown
                    // directly.
                    1 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val response: Any?
                    if (emitSelf == 0) {
                        val repository = input as ReportRepository
                        val request = extra as ReportRequest
                        emitSelf = 1
                        response = repository.load(request, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        response = result.getOrThrow()
                    }
                    val loaded = response as ReportResponse
                    // A newer load may have started while this one was running
                    if (amount != model.loadGeneration) {
                        return Unit
                    }
                    val report = ReportViewModel.buildReport(model, loaded)
                    // The generation is checked again after buildReport and before applyReport, so
                    // a newer load wins even if it began during building.
                    if (amount != model.loadGeneration) {
                        return Unit
                    }
                    ReportViewModel.applyReport(model, report)
                    val failure = loaded.failure()
                    // A response that carries a failure still keeps its report, because
                    // LoadFailure.withData wraps the failure together with the data.
                    val state: LoadState = if (failure != null) LoadFailure.withData(failure, report) else LoadSuccess(report)
                    _mutableApsr.updateState(null, state)
                    // showReport runs only when scheduleRefresh returns false.
                    if (!model.scheduleRefresh(report, amount, model.refreshSetting)) {
                        model.showReport(report)
                    }
                    return Unit
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops instead of being reported as
                    // a load failure.
                    throw e
                } catch (e: Throwable) {
                    // Errors from a stale generation are dropped, just like its results.
                    if (amount == model.loadGeneration) {
                        val failure = LoadFailure(e, message = ErrorMessages.describe(e))
                        _mutableApsr.updateState(null, failure)
                        _mutableLoadException.updateState(null, failure)
                    }
                }
                return Unit
            }
            // Loads the entries and then the name, publishes a snapshot built from amount, the
            // name and the entries, and publishes the set of linked ids. It then rewrites the UI
            // state with the filtered plugins.
            7 -> {
                val captured = input as PluginCatalogModel
                val selectedIds = captured.selectedIds
                val entries: List<PluginEntry>
                val nameResult: Any?
                if (emitSelf == 2) {
                    entries = _receiver as List<PluginEntry>
                    nameResult = result.getOrThrow()
                } else {
                    val loaded: Any?
                    when (emitSelf) {
                        0 -> {
                            result.getOrThrow()
                            emitSelf = 1
                            loaded = PluginCatalogModel.loadEntries(captured, amount, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> loaded = result.getOrThrow()
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    entries = loaded as List<PluginEntry>
                    _receiver = entries
                    emitSelf = 2
                    nameResult = PluginCatalogModel.loadName(captured, amount, this)
                    if (nameResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val name = nameResult as String
                val snapshot = CatalogSnapshot(amount, name, entries)
                captured.snapshotState.updateState(null, snapshot)
                // Keep the ids of entries that another entry links to
                val ids = entries.map { it.id }
                // For example, with entries whose ids are 1 and 2, where entry 1 has linkedId 2,
                // the result is {2}. Each id is checked against every entry.
                val linkedIds = ids.filter { id -> entries.any { it.linkedId == id } }
                val linkedSet = linkedIds.toSet()
                selectedIds.updateState(null, linkedSet)
                val uiState = captured.uiState
                val query = extra as PluginQuery
                // Compare-and-set loop: if uiState changed between the read and the write, the
                // filter is recomputed from the fresh value and the write is retried. This keeps a
                // concurrent update from being overwritten.
                do {
                    val current = uiState.value
                    val state = current as CatalogUiState
                    val filter = captured.filter
                    val selected = selectedIds.value as Set<*>
                    val snapshotName = snapshot.name
                    val filtered = filter.filterPlugins(snapshot.entries, snapshot.id, query, selected, snapshotName)
                } while (!uiState.compareAndSet(
                        current,
                        state.copy(isLoading = false, filteredPlugins = filtered, errorMessage = null)
                    )
                )
                return Unit
            }
            // Loads suggestions and publishes them only while amount still equals
            // model.suggestionGeneration. For the current generation, a failure state or any
            // thrown error other than cancellation resets the suggestions to an empty list.
            8 -> {
                val model = extra as ReportFilterModel
                val suggestions = model.suggestionState
                val emptyResult = emptyList<Any?>()
                when (emitSelf) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val loaded: Any?
                    if (emitSelf == 0) {
                        val loader = _receiver as SuggestionLoader
                        val query = input as SuggestionQuery
                        emitSelf = 1
                        loaded = loader.load(query, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        loaded = result.getOrThrow()
                    }
                    // LoadInProgress leaves the suggestions untouched. Any other LoadState subtype
                    // throws NoWhenBranchMatchedException, which the catch below swallows before
                    // the reset to an empty list.
                    when (val state = loaded as LoadState) {
                        is LoadSuccess -> {
                            if (amount == model.suggestionGeneration) {
                                suggestions.publish(state.data)
                            }
                            return Unit
                        }
                        is LoadFailure -> {
                            if (amount == model.suggestionGeneration) {
                                suggestions.updateState(null, emptyResult)
                            }
                            return Unit
                        }
                        LoadInProgress -> return Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
                if (amount == model.suggestionGeneration) {
                    suggestions.updateState(null, emptyResult)
                }
                return Unit
            }
            else -> {
                // Covers case 9 and any higher index. It loads filter data, appends it to the
                // model's accumulator and publishes the accumulated snapshot.
                val model = extra as ReportFilterModel
                val filterState = model.filterState
                when (emitSelf) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val loaded: Any?
                    if (emitSelf == 0) {
                        val loader = _receiver as ReportFilterLoader
                        val request = input as ReportFilterRequest
                        emitSelf = 1
                        loaded = loader.load(request, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        loaded = result.getOrThrow()
                    }
                    when (val state = loaded as LoadState) {
                        is LoadSuccess -> {
                            if (amount != model.filterGeneration) {
                                return Unit
                            }
                            // The value returned by append replaces the model's accumulator before
                            // its snapshot is published. Data from a stale generation returns
                            // earlier and is never appended.
                            val accumulated = model.filterAccumulator.append(state.data as List<*>)
                            model.filterAccumulator = accumulated
                            filterState.updateState(null, LoadSuccess(accumulated.snapshot()))
                            return Unit
                        }
                        is LoadFailure -> {
                            if (amount != model.filterGeneration) {
                                return Unit
                            }
                            // A failure keeps the data accumulated so far by carrying a snapshot
                            // of it.
                            val failure = LoadFailure.withData(state, model.filterAccumulator.snapshot())
                            filterState.updateState(null, failure)
                            return Unit
                        }
                        LoadInProgress -> {
                            if (amount != model.filterGeneration) {
                                return Unit
                            }
                            // A loader that answers LoadInProgress is treated as an error, which
                            // also carries the accumulated snapshot.
                            val failure = LoadFailure(
                                IllegalStateException("Report filter loader must return Success or Error"),
                                model.filterAccumulator.snapshot()
                            )
                            filterState.updateState(null, failure)
                            return Unit
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Thrown errors are published with the accumulated snapshot and a described
                    // message, but only for the current generation.
                    if (amount == model.filterGeneration) {
                        val failure = LoadFailure(e, model.filterAccumulator.snapshot(), ErrorMessages.describe(e))
                        filterState.updateState(null, failure)
                    }
                }
                return Unit
            }
        }
    }
}
