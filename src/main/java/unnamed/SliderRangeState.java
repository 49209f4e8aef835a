/*
 * Numeric chart series that keeps a two-entry `points` list holding the smaller and larger of its
 * first and last values. It starts as [0, 1]. `updateRange` rebuilds the pair after the superclass
 * updates its values. `createPoint` turns two numbers into a start-and-span value, `createMapper`
 * builds a linear mapper between two numbers, and `withOffset` adds `baseValue` to the
 * superclass's value lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class SliderRangeState extends ChartSeries {
    /**
     * Added by `withOffset` to every value the superclass returns.
     */
    public double baseValue;
    /**
     * `getRange` returns this constructor-time range no matter what `updateRange` does.
     */
    public final DoubleRange initialRange;

    public SliderRangeState() {
        super(NumberInterpolator.INSTANCE, UninterpolateNumberFunction.INSTANCE, DoubleRange.defaultRange);
        this.initialRange = DoubleRange.defaultRange;
        this.points.clear();
        // Seeds the points with [0.0, 1.0] until `updateRange` sees values.
        this.points.addAll((Collection) java.util.Arrays.asList(new Double[]{Double.valueOf(0.0), Double.valueOf(1.0)}));
    }

    @Override
    public final DoubleRange getRange() {
        return this.initialRange;
    }

    @Override
    public final RangeSpan createPoint(Object n1, Object n2) {
        double start = ((Number) n1).doubleValue();
        // Stores the difference, not the end. For example, (2, 5) gives start 2 and span 3, and
        // (5, 2) gives start 5 and span -3.
        double span = ((Number) n2).doubleValue() - start;
        return new RangeSpan(start, span, 0);
    }

    @Override
    public final Object getValueAt(Object value) {
        throw null;
    }

    @Override
    public final void updateRange() {
        super.updateRange();
        // With no values, `points` is left as it was before this call.
        if (!((Collection) this.values).isEmpty()) {
            double localMinPoint = Double.parseDouble(String.valueOf(((Number) kotlin.collections.CollectionsKt.first(this.values)).doubleValue()));
            double localMaxPoint = Double.parseDouble(String.valueOf(((Number) kotlin.collections.CollectionsKt.last(this.values)).doubleValue()));

            ArrayList points = this.points;
            points.clear();

            // Points store the smaller end first, so a descending list gives its last value and
            // then its first.
            if (localMinPoint < localMaxPoint) {
                points.add(Double.valueOf(localMinPoint));
                points.add(Double.valueOf(localMaxPoint));
                return;
            }
            // Example: values [8, 3] give first 8 and last 3, so points become [3, 8]. Equal ends
            // such as [4, 4] also take this branch and give [4, 4].
            points.add(Double.valueOf(localMaxPoint));
            points.add(Double.valueOf(localMinPoint));
        }
    }

    @Override
    public final Function1 createMapper(Object ro1, Object ro2) {
        double from = ((Number) ro1).doubleValue();
        double to = ((Number) ro2).doubleValue();

        // Maps linearly between the two given numbers.
        return ComposeUtils.createLinearMapper(
            from,
            to
        );
    }

    public final Double withOffset(double value) {
        Object valueAt = super.getValueAt(Double.valueOf(value));
        double arg2 = ((Number) valueAt).doubleValue();

        // Example: with `baseValue` 10 and a superclass value of 0.5, the result is 10.5.
        return Double.valueOf(this.baseValue + arg2);
    }
}
