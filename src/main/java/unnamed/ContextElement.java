/*
 * Lets a single element act as a one-element modifier chain: foldIn applies the operation once, to
 * itself, and any tests only itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends Modifier2 {
    @Override
    default Object foldIn(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }

    @Override
    default boolean any(Function1 stage) {
        return (Boolean) stage.invoke(this);
    }
}
