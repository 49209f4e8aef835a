// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bodies of several coroutines, selected by `caseIndex` (R8's merged suspend lambda): its callers launch it with
 * the receiver and argument it captures and the case (`variant`).
 */
class SwitchCoroutine(
    @JvmField val producer: Any?,
    @JvmField val submitRequest: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /** Set once the case's body has been started; a resumed body's result then completes this coroutine. */
    private var started = false

    /**
     * Builds a fresh instance with the same producer, submitRequest and variant while ignoring
     * value, so every start gets its own started flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SwitchCoroutine(producer, submitRequest, completion as Continuation<Any?>, variant) as Continuation<Unit>

    /**
     * p1 is unused; p2 is the caller's continuation, which becomes the new instance's completion
     * before its body starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SwitchCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * On the first call this rethrows a failed initial result, marks started and starts the
     * selected case with this instance as completion, returning either the case's value or the
     * suspension marker. If the case suspends, its later completion resumes this instance, and the
     * started branch passes the value on or rethrows the failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) return result.getOrThrow()
        result.getOrThrow()
        started = true
        return (suspend { invokeSuspend(variant, producer, submitRequest) }).startCoroutineUninterceptedOrReturn(this)
    }

    /**
     * Runs the body for caseIndex with receiver and argument cast to that case's types, so a
     * mismatched type throws ClassCastException. Cases 6 and 7 return their call's result, and all
     * others return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(caseIndex: Int, receiver: Any?, argument: Any?): Any? {
        return when (caseIndex) {

            // Loads the report for the request's item and orgs, then emits it as a ShowInfoEvent;
            // emit can suspend until the shared flow's buffer has room.
            0 -> {
                val controller = receiver as ThemeTintFirebaseHelper
                val request = argument as ShowInfoView
                val repository = controller.first as ReportRepository
                val result = repository.load(request.item, request.orgs)
                val events = controller.fifth as MutableSharedFlow<Any?>
                events.emit(ShowInfoEvent(result))
                Unit
            }

            1 -> {
                val viewModel = receiver as SubmitViewModel
                val errorState = viewModel.errorState
                val uiState = viewModel.uiState
                // The UI is marked as submitting before any work starts.
                uiState.update { it.copy(isSubmitting = true) }

                val submitter = viewModel.submitter
                val pending = submitter.pending
                // The pending items are read and pending is reset to OperationIdle before submit
                // runs, so submit gets only the items taken here.
                val items = pendingItems(pending.value)
                pending.value = OperationIdle
                when (val result = submitter.submit(true, items)) {
                    is OperationFailure -> {
                        val error: Throwable = result.error
                        // A cancellation is rethrown so it ends the coroutine instead of being
                        // shown as a failure; any other error is stored and the submitting flag is
                        // cleared.
                        if (error is CancellationException) {
                            throw error
                        }
                        errorState.update { it.copy(failure = result) }
                        uiState.update { it.copy(isSubmitting = false) }
                    }
                    is OperationSuccess, is OperationIdle -> {
                        // Success and idle both clear the stored failure and launch navigation in
                        // the navigator's own scope without waiting for it. argument must be an
                        // ExistingTarget, or the cast throws.
                        errorState.update { it.copy(failure = null) }
                        val navigator = viewModel.navigator
                        val targetId = (argument as SubmitTarget as ExistingTarget).id
                        (navigator.scope as CoroutineScope).launch(
                            block = OpenTargetTask(navigator, targetId, null, 2)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            2 -> {
                val request = argument as SearchRequest
                val viewModel = receiver as SearchViewModel
                val state = viewModel.state
                // tryAcquire does not wait, and the finally releases the lock on every path after
                // acquiring it, including when runSearch throws.
                val lock = viewModel.lock
                // Another search holds the lock: nothing to do.
                if (!lock.tryAcquire()) return Unit

                try {
                    val value = state.value
                    when (value.phase) {
                        // A running or failed search is left as it is; a new search starts only
                        // when idle with no active request, after the request is stored in state.
                        SearchPhaseRunning, is SearchPhaseFailed -> {}
                        SearchPhaseIdle -> {
                            if (value.activeRequest == null) {
                                state.update { SearchState.withRequest(it, request) }
                                val settings = viewModel.settings
                                SearchViewModel.runSearch(viewModel, request, settings)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } finally {
                    lock.release(null)
                }
                Unit
            }

            3 -> {
                val viewModel = receiver as EditorViewModel
                val action = argument as EditorAction
                EditorViewModel.handleAction(viewModel, action)
                Unit
            }

            4 -> {
                // Subscribes the listener, wrapped in a SelectionHandler, to the view model's
                // selection.
                val selection = (receiver as EditorViewModel).selection
                val handler = SelectionHandler(argument as SelectionListener, null, 2)
                FlowSubscriptions.observe(selection, handler)
                Unit
            }

            5 -> {
                val controller = receiver as ScrollController
                val itemsState = argument as ItemsState
                // Scrolls to the position ListIndexes.lastPosition gives for the current items,
                // whose value must be a List.
                val index = ListIndexes.lastPosition(itemsState.value as List<*>)
                ScrollController.scrollTo(controller, index)
                Unit
            }

            6 -> {
                val matcher = (receiver as MatchSession).matcher
                // The result of MatchRunner.run becomes this coroutine's result.
                val function = argument as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                MatchRunner.run(matcher, function)
            }

            7 -> {
                val store = (receiver as LoadController).store as LoadStore
                // Store events reach the listener through LoadEventForwarder for as long as this
                // coroutine runs.
                val forwarder = LoadEventForwarder(argument as LoadListener, 9)
                // Collecting a shared flow never returns normally.
                store.events.collect(forwarder)
            }

            8 -> {
                // The share sheet's submit (ZDShareViewModel's SubmitAction): SharingViewModel.submitShare.
                (receiver as SharingViewModel).submitShare(argument as ShareSubmitRequest)
                Unit
            }

            else -> {
                // Any caseIndex not handled above lands here.
                // material3-adaptive 1.1's scaffold-state seek: the transition seeks to the fraction, toward the target.
                val controller = receiver as androidx.compose.animation.core.SeekableTransitionState<Any?>
                val range = argument as SeekRange
                controller.seekTo(range.start, range.end)
                Unit
            }
        }
    }
}
