/*
 * A single-element coroutine context that carries a ContextValue under a given key. fold calls the
 * operation once with this element, and get, minusKey and plus defer to the standard Element
 * default implementations, so lookups and removals match on this element's key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineElement2 implements CoroutineContext.Element {

    public final kotlin.coroutines.CoroutineContext.Key key;

    public final ContextValue payload;

    public CoroutineElement2(kotlin.coroutines.CoroutineContext.Key key, ContextValue payload) {
        // A null payload throws NullPointerException before any field is set; the key is not
        // checked.
        payload.getClass();
        this.key = key;
        this.payload = payload;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
