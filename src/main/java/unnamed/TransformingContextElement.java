/*
 * Coroutine context element whose key defaults to the ContextKey2 singleton, so any two
 * implementations replace each other in a context; implementers supply withFrame, which takes a
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface TransformingContextElement extends CoroutineContext.Element {
    Object withFrame(Function1 function1, Continuation continuation);

    @Override // kotlin.coroutines.CoroutineContext.Element
    default CoroutineContext.Key getKey() {
        return ContextKey2.INSTANCE;
    }
}
