/*
 * Identity element for modifier chains. Folding returns the initial value unchanged, `any` matches
 * nothing, and `then` returns its argument, so `EMPTY.then(m)` is `m` itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoOpModifier implements Modifier2 {
    /**
     * Shared instance. Nothing in this class holds state, so one instance serves all uses.
     */
    public static final NoOpModifier EMPTY = new NoOpModifier();

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public final Modifier2 then(Modifier2 other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
