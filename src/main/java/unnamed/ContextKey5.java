/*
 * Singleton CoroutineContext key with no members, shared through INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey5 implements CoroutineContext.Key {
    public static final ContextKey5 INSTANCE = new ContextKey5();
}
