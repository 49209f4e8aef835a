/*
 * Immutable pair of a zero-argument Kotlin function and an integer index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory {
    public final int index;
    public final Function0 factory;

    public IndexedFactory(Function0 factory, int index) {
        this.index = index;
        this.factory = factory;
    }
}
