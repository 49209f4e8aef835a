/*
 * Wraps another CoroutineContext as a single element so that it can travel inside a coroutine
 * context under one fixed key. Lookups, removal and combination use the standard single-element
 * behaviour, keyed on the shared KEY.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextHolder2 implements CoroutineContext.Element {
    /**
     * Every instance reports this one static key, so a combined context can hold at most one
     * element of this type. Adding a second one replaces the first.
     */
    public static final ContextKey4 KEY = new ContextKey4();
    public final CoroutineContext context;

    public CoroutineContextHolder2(CoroutineContext context) {
        this.context = context;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Returns this element when the key equals KEY, and null for any other key.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing KEY leaves the empty context. Any other key leaves this element in place.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
