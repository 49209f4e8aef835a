/*
 * A modifier node that carries a prefetch state; produce() always returns the same fixed
 * class-name string.
 */
package unnamed;

public final class LazyPrefetchNode
extends androidx.compose.ui.Modifier.Node
implements ResultProducer {
    public PrefetchStateHolder prefetchState;

    @Override
    public final Object produce() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
