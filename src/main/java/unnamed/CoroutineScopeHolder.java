/*
 * Closeable CoroutineScope over a fixed context: the constructor rejects a null context, and close
 * passes that context to IamHelper.cancelJob with a null second argument.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.context = coroutineContext;
    }

    @Override
    public final void close() {
        IamHelper.cancelJob(getCoroutineContext(), null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
