/*
 * Coroutine context element that wraps a ContinuationInterceptor under one shared static key.
 * Lookup, removal and combination use Kotlin's default single-element behaviour, which matches
 * against getKey(). Every instance therefore occupies the same context slot, and adding another
 * replaces the earlier one.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContinuationInterceptorElement implements CoroutineContext.Element {
    public static final ContextKey3 Key;
    public final ContinuationInterceptor interceptor;

    static {
        Key = new ContextKey3();
    }

    public ContinuationInterceptorElement(final ContinuationInterceptor contextKey) {
        this.interceptor = contextKey;
    }

    /**
     * A single element folds by applying the operation once, to the initial value and itself.
     */
    @Override
    public final Object fold(final Object o, final Function2 function2) {
        return function2.invoke(o, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return ContinuationInterceptorElement.Key;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
