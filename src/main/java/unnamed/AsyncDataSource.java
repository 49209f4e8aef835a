/*
 * Exposes a collectable flow and a suspend-style collect call that takes a two-argument handler.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface AsyncDataSource {
    Object collectWith(final Function2 handler, Continuation continuation);

    CollectableFlow getData();
}
