package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Has no state and does not override equals, so each instance is a distinct key.
 */
public final class ContextKey
implements CoroutineContext.Key {
}
