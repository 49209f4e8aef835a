/*
 * Animator evaluator that linearly interpolates any two Numbers as doubles and returns the result
 * as a boxed Double.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class DoubleEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        double doubleValue = ((Number) startValue).doubleValue();
        // start + (end - start) * fraction; for example, start 10, end 20 and fraction 0.25 give
        // 12.5.
        return (((Number) endValue).doubleValue() - doubleValue) * fraction + doubleValue;
    }
}
