/*
 * Coroutine context key with a single shared instance, KEY, for looking up its element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey2 implements CoroutineContext.Key {
    public static final ContextKey2 KEY = new ContextKey2();
}
