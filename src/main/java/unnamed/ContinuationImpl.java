package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation that the Kotlin compiler builds for a suspend function. The standard library keeps
 * {@link kotlin.coroutines.jvm.internal.ContinuationImpl} Kotlin-internal; this subclass makes it reachable from
 * the hand-written continuation classes of this package, which extend it by its simple name.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
