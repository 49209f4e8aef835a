/*
 * Helpers built around the Job stored under JobKey.instance. createScope ensures one exists,
 * cancelScope cancels it, isScopeActive reads its state, and runInScope hands a block to kotlinx's
 * coroutineScope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineScopes {
    /**
     * The returned context always holds a job, taken from IamHelper.createJob() when absent, so
     * cancelScope has something to cancel.
     */
    public static final CoroutineContextHolder createScope(CoroutineContext coroutineContext) {
        if (coroutineContext.get(JobKey.instance) == null) {
            coroutineContext = coroutineContext.plus(IamHelper.createJob());
        }
        return new CoroutineContextHolder(coroutineContext);
    }

    public static final void cancelScope(CoroutineScope coroutineScope, CancellationException cancellationException) {
        kotlinx.coroutines.Job coroutineJob = coroutineScope.getCoroutineContext().get(JobKey.instance);
        if (coroutineJob != null) {
            coroutineJob.cancel(cancellationException);
        } else {
            // With no job there is nothing to cancel, so the scope and message go to
            // CryptoLog.fail instead.
            CryptoLog.fail(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    public static final Object runInScope(Function2 function2, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(function2, continuation); // kotlinx's coroutineScope { }
    }

    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        kotlinx.coroutines.Job coroutineJob = coroutineScope.getCoroutineContext().get(JobKey.instance);
        // A scope without a job counts as active; otherwise the job's isActive decides.
        return coroutineJob == null || coroutineJob.isActive();
    }
}
