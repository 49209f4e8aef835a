/*
 * Declares foldIn and any. then chains another modifier into a ChainedModifier, except that
 * chaining NoOpModifier.EMPTY returns this instance unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier2 {
    Object foldIn(Object initial, Function2 operation);

    boolean any(Function1 predicate);

    default Modifier2 then(Modifier2 modifier2) {
        if (modifier2 == NoOpModifier.EMPTY) {
            return this;
        }
        return new ChainedModifier(this, modifier2);
    }
}
