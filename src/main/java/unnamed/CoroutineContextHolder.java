package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope made from a context (what CoroutineScopes.createScope returns, always with a
 * job): coroutines launched in it run in that context and are cancelled with its job.
 */
public final class CoroutineContextHolder implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public CoroutineContextHolder(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
    }
}
