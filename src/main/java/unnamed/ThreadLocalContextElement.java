/*
 * swapValue and restoreValue work as a pair, with the second call receiving what the first
 * returned. The other methods make the element act as a one-entry context keyed by its
 * ThreadLocal.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context element that puts its value into a ThreadLocal while the coroutine runs
 * and puts the previous value back afterwards.
 */
public final class ThreadLocalContextElement implements ThreadStateElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalContextElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // The key wraps the ThreadLocal, so two elements for the same ThreadLocal share a key, and
        // combining contexts keeps only one of them.
        key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final Object swapValue() {
        ThreadLocal threadLocal = this.threadLocal;
        // The old value is returned so that restoreValue can put it back. It is null if the thread
        // had no value set.
        Object oldValue = threadLocal.get();
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public final void restoreValue(Object oldState) {
        threadLocal.set(oldState);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Being a single element, fold applies the operation exactly once.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }
}
