/*
 * Supplies one value from the owner's metrics on each call, chosen by kind: 0 gives the first
 * value, 1 the second, and any other kind the bound span.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MetricsSupplier implements Function0 {
    public final int kind;
    public final MetricsOwner owner;

    public MetricsSupplier(MetricsOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MetricsOwner owner = this.owner;
        switch (kind) {
            case 0:
                return owner.metrics.getFirstValue();
            case 1:
                return owner.metrics.getSecondValue();
            default:
                // Example: bounds 2 and 10 give 8.0f, since the subtraction runs before the float
                // cast.
                return (float) (owner.metrics.getUpperBound() - owner.metrics.getLowerBound());
        }
    }
}
