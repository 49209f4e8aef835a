/*
 * Coroutine context key, with one shared static instance, KEY, for lookups.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey KEY = new ContextKey();
}
