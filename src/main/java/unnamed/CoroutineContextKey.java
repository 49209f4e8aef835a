/*
 * A polymorphic coroutine context key that passes the base key and the cast function straight to
 * AbstractCoroutineContextKey.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineContextKey extends AbstractCoroutineContextKey {
    public CoroutineContextKey(CoroutineContext.Key baseKey, Function1 function) {
        super(baseKey, function);
    }
}
