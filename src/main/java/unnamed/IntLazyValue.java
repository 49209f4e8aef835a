/*
 * Abstract BaseLazyValue subtype that passes its int argument straight to the superclass
 * constructor.
 */
package unnamed;

public abstract class IntLazyValue
extends BaseLazyValue {
    public IntLazyValue(int n) {
        super(n);
    }
}
