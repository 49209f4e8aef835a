/*
 * Concrete FunctionHolder that only passes its two-argument function to the base constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper2 extends FunctionHolder {
    public FunctionWrapper2(Function2 function2) {
        super(function2);
    }
}
