/*
 * A stateless coroutine context key, shared through one static instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey implements CoroutineContext.Key {
    public static final ElementKey INSTANCE = new ElementKey();
}
