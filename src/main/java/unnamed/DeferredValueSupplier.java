/*
 * Function0 whose result depends on which constructor built it. Wrapping a function, each call
 * returns a new LazyDimension from the index, 0.0f and that function. Wrapping a ValueHolder2,
 * each call reads the index from the provider of the LayoutInfoHolder it holds at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredValueSupplier implements Function0 {
    public final Object target;
    public final int index;
    public final int variant;

    public DeferredValueSupplier(Function0 function0, int i) {
        this.variant = 0;
        this.index = i;
        this.target = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new LazyDimension(this.index, 0.0f, (Function0) this.target);
            default:
                return ((LayoutInfoHolder) ((ValueHolder2) this.target).value).provider.valueAt(this.index);
        }
    }

    public DeferredValueSupplier(ValueHolder2 valueHolder2, int i) {
        this.variant = 1;
        this.target = valueHolder2;
        this.index = i;
    }
}
