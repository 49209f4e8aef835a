/*
 * A memberless final class implementing CoroutineContext.Key, so its instances compare by
 * identity.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey4 implements CoroutineContext.Key {}
