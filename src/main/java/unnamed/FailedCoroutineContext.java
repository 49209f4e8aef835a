/*
 * Pairs a coroutine context with a Throwable and forwards fold, get, minusKey and plus straight to
 * the wrapped context, so element lookups behave exactly as on the delegate. The exception is only
 * kept in its field; no method here reads it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedCoroutineContext implements kotlin.coroutines.CoroutineContext {

    public final kotlin.coroutines.CoroutineContext delegate;
    public final Throwable exception;

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> function2) {
        return this.delegate.fold(r, function2);
    }

    @Override
    public final <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        // minusKey and plus return the delegate's own results, which are plain contexts that do
        // not carry the stored exception.
        return this.delegate.minusKey(key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }

    public FailedCoroutineContext(kotlin.coroutines.CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.exception = th;
    }
}
