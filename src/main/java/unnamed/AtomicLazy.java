/*
 * Computes a value lazily and stores it in m with a compare-and-set. Several threads may run the
 * initializer at once, but only the first swap away from the UNINITIALIZED_VALUE sentinel is kept,
 * and every caller then returns that stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class AtomicLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "m");
    public volatile Function0 initializer;
    // Looked up by name through valueUpdater.
    public volatile Object m;

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.m != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        Object obj = this.m;
        UNINITIALIZED_VALUE uninitialized_value = UNINITIALIZED_VALUE.INSTANCE;
        if (obj != uninitialized_value) {
            return obj;
        }
        Function0 function0 = this.initializer;
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                // A failed swap means another thread published first. The loop retries only while
                // m still reads as the sentinel, then falls through to return the winner's value.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized_value, invoke)) {
                    // Dropping the initializer lets it be collected, and later callers that see a
                    // null initializer go straight to reading m.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized_value);
        }
        return this.m;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
