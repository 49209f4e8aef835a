/*
 * Makes AbstractCoroutine instantiable by forwarding the context and both boolean flags to its
 * constructor unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class AbstractCoroutineHolder extends AbstractCoroutine implements zy1 {
    public AbstractCoroutineHolder(CoroutineContext coroutineContext, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
    }
}
