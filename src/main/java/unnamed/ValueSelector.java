/*
 * Function that maps an input to a Double, choosing its rule by kind.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ValueSelector implements Function1 {
    public final int kind;
    public final ValueSource source;

    public ValueSelector(ValueSource valueSource, int kind) {
        this.kind = kind;
        this.source = valueSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ValueSource valueSource = this.source;
        switch (i) {
            // Kind 0 expects a DataPoint: its values are combined with the source's base values,
            // and the aggregate of the result is returned.
            case 0:
                DataPoint dp = (DataPoint) obj;
                ArrayList values = dp.values;
                ArrayList arrayList = valueSource.baseValues;
                return Double.valueOf(UiUtils.aggregate(ListOps.combine(arrayList, values)));
            // Every other kind ignores the argument and returns the source's fixed value.
            default:
                return Double.valueOf(valueSource.fixedValue);
        }
    }
}
