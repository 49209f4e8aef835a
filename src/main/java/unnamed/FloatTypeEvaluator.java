/*
 * Interpolates between two Float values with FloatEvaluator and snaps any result below 0.1 to
 * zero, negatives included. For example, fraction 0.5 from 0 to 0.1 gives 0.05, which is returned
 * as 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatTypeEvaluator implements TypeEvaluator {
    public final FloatEvaluator evaluator;

    public FloatTypeEvaluator() {
        this.evaluator = new FloatEvaluator();
    }

    @Override
    public Object evaluate(float f, Object startValue, Object endValue) {
        float f1 = this.evaluator.evaluate(f, ((Float)startValue), ((Float)endValue));
        if(f1 < 0.1000000014901161) {
            f1 = 0.0f;
        }
        return f1;
    }
}
