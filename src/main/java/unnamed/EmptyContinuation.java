/*
 * A Continuation whose context is always the empty coroutine context and whose resumeWith ignores
 * every result, so a coroutine resumed through it delivers its value or failure nowhere. INSTANCE
 * uses kind 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation(0);
    public final int kind;

    public EmptyContinuation(int i) {
        this.kind = i;
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    private final void discardFailure(Object result) {
    }

    private final void discardResult(Object result) {
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
        }
    }
}
