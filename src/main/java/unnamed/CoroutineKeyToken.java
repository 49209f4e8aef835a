/*
 * Empty CoroutineContext.Key whose instances differ only by identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKeyToken implements CoroutineContext.Key {
}
