/*
 * Adapts a Kotlin Function1 to DoubleUnaryOperator: the boxed double goes to the function, and its
 * Number result comes back as a primitive double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionOperatorAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    public FunctionOperatorAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double d) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Every kind value gives the same call. A result that is not a Number throws
        // ClassCastException.
        switch (i) {
            case 0:
                return ((Number) function1.invoke(d)).doubleValue();
            default:
                return ((Number) function1.invoke(d)).doubleValue();
        }
    }
}
