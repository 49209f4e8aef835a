/*
 * A coroutine context element that carries a ContextDelegate under one shared key, so code running
 * in the context can look the delegate up; the overrides follow the standard single-element
 * behaviour.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement2 implements CoroutineContext.Element {
    /**
     * Every instance shares this key, so adding a second element replaces the first.
     */
    public static final ContextElementKey key = new ContextElementKey();
    public final ContextDelegate delegate;

    public ContextElement2(ContextDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // Folding visits just this element.
        return function2.invoke(r, this);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        // Returns this element only for its own key, otherwise null.
        return (E) CoroutineContext.Element.DefaultImpls.get(this, key2);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        // Removing this key leaves an empty context.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key2);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
