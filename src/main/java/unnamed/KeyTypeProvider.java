/*
 * Supplies a key function and a type function, whose default is VectorConverter3.discardNumberB.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyTypeProvider {
    Function1 getKey();

    default Function1 getType() {
        return VectorConverter3.discardNumberB;
    }
}
