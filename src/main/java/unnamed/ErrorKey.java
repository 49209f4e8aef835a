/*
 * Singleton CoroutineContext.Key; with no equals override, lookups match it by identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ErrorKey implements CoroutineContext.Key {
    public static final ErrorKey INSTANCE = new ErrorKey();
}
