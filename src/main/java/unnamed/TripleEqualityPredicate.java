/*
 * Integer predicate that is true only when both stored pairs are equal and the argument equals
 * expectedValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TripleEqualityPredicate implements Function1 {

    public final int firstLeft;

    public final int firstRight;
    public final int secondLeft;
    public final int secondRight;
    public final int expectedValue;

    public TripleEqualityPredicate(int i, int i2, int i3, int i4, int i5) {
        this.firstLeft = i;
        this.firstRight = i2;
        this.secondLeft = i3;
        this.secondRight = i4;
        this.expectedValue = i5;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer or the cast fails. Example: pairs (1,1) and (2,2),
        // expectedValue 5: argument 5 gives true, 4 gives false.
        int value = ((Integer) obj).intValue();
        boolean matches = false;
        if (this.firstLeft == this.firstRight && this.secondLeft == this.secondRight && value == this.expectedValue) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
