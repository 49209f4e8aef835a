package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineScopes {
    /**
     * The returned context always holds a job, taken from IamHelper.createEmpty() when absent, so
     * cancelScope has something to cancel.
     */
    public static final CoroutineContextHolder createScope(CoroutineContext coroutineContext) {
        if (coroutineContext.get(ContextKey5.INSTANCE) == null) {
            coroutineContext = coroutineContext.plus(IamHelper.createEmpty());
        }
        return new CoroutineContextHolder(coroutineContext);
    }

    /**
     * Without a job in the context, CryptoLog.fail is called instead of cancelling.
     */
    public static final void cancelScope(CoroutineScope coroutineScope, CancellationException cancellationException) {
        CoroutineJob coroutineJob = (CoroutineJob) coroutineScope.getCoroutineContext().get(ContextKey5.INSTANCE);
        if (coroutineJob != null) {
            coroutineJob.cancel(cancellationException);
        } else {
            CryptoLog.fail(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    /**
     * Starts function2 undispatched on a continuation built from the caller's continuation and
     * context.
     */
    public static final Object runInScope(Function2 function2, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(function2, continuation); // kotlinx's coroutineScope { }
    }

    /**
     * A scope with no job counts as active.
     */
    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        CoroutineJob coroutineJob = (CoroutineJob) coroutineScope.getCoroutineContext().get(ContextKey5.INSTANCE);
        return coroutineJob == null || coroutineJob.isActive();
    }
}
