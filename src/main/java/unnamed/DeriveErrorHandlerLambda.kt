/*
 * Runs one catch handler that five WorkspaceDataManager flows share. invoke makes a copy with the
 * same variant, stores the thrown error on it and runs its invokeSuspend at once. invokeSuspend
 * rethrows a CancellationException so that cancellation keeps propagating. It reports any other
 * error through reportCollectorFailure under a label chosen by the variant. Variant 2 also sets
 * the error on activeIdFlow first.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

// Flow catch handlers of WorkspaceDataManager; variant selects which collector failed.
class DeriveErrorHandlerLambda : SuspendLambda, Function3<FlowCollector3, Throwable, Continuation<Any?>, Any?> {
    /**
     * Only the copy made in invoke is given the throwable; the instance that receives invoke keeps
     * null.
     */
    var error: Throwable? = null
    val variant: Int
    val workspaceDataManager: WorkspaceDataManager

    /**
     * The arity passed to SuspendLambda is 3, which matches Function3.
     */
    constructor(workspaceDataManager: WorkspaceDataManager, continuation: Continuation<Any?>?, i: Int) : super(3, continuation) {
        variant = i
        this.workspaceDataManager = workspaceDataManager
    }

    /**
     * Each call builds a new handler that holds its own throwable and leaves this instance
     * unchanged. Any variant above 3 becomes 4. A CancellationException rethrown by invokeSuspend
     * still propagates out of here; any other outcome returns Unit.
     */
    override fun invoke(flowCollector: FlowCollector3, th: Throwable, continuation: Continuation<Any?>): Any? {
        when (variant) {
            0 -> {
                val lambda = DeriveErrorHandlerLambda(workspaceDataManager, continuation, 0)
                lambda.error = th
                lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda = DeriveErrorHandlerLambda(workspaceDataManager, continuation, 1)
                lambda.error = th
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = DeriveErrorHandlerLambda(workspaceDataManager, continuation, 2)
                lambda.error = th
                lambda.invokeSuspend(Result.success(Unit))
            }
            3 -> {
                val lambda = DeriveErrorHandlerLambda(workspaceDataManager, continuation, 3)
                lambda.error = th
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = DeriveErrorHandlerLambda(workspaceDataManager, continuation, 4)
                lambda.error = th
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
        return Unit
    }

    /**
     * result is ignored and nothing suspends. Example: variant 3 with an IOException reports it
     * under "operationInProgress" and returns Unit. The same variant given a CancellationException
     * rethrows it without reporting.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val throwable = error
                if (throwable is CancellationException) throw throwable
                WorkspaceDataManager.reportCollectorFailure(workspaceDataManager, "section derive", throwable)
                return Unit
            }
            1 -> {
                val throwable = error
                if (throwable is CancellationException) throw throwable
                WorkspaceDataManager.reportCollectorFailure(workspaceDataManager, "currentFolderMeta derive", throwable)
                return Unit
            }
            2 -> {
                val throwable = error
                if (throwable is CancellationException) throw throwable
                // Only the workspaceContent variant marks activeIdFlow with the error, and it does
                // so before the failure is reported.
                workspaceDataManager.activeIdFlow.setError(throwable)
                WorkspaceDataManager.reportCollectorFailure(workspaceDataManager, "workspaceContent", throwable)
                return Unit
            }
            3 -> {
                val throwable = error
                if (throwable is CancellationException) throw throwable
                WorkspaceDataManager.reportCollectorFailure(workspaceDataManager, "operationInProgress", throwable)
                return Unit
            }
            else -> {
                val throwable = error
                if (throwable is CancellationException) throw throwable
                WorkspaceDataManager.reportCollectorFailure(workspaceDataManager, "globalMore events", throwable)
                return Unit
            }
        }
    }
}
