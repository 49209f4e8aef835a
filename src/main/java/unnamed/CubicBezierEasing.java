/*
 * Precomputes, once at class load, a 101-entry table that maps evenly spaced inputs from 0 to 1
 * onto a cubic easing curve. easingFor reads that table in linear steps and returns the eased
 * position together with the local slope.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class CubicBezierEasing {

    /**
     * Entry i holds the eased value for input i/100; entry 100 is fixed at 1.
     */
    public static final float[] sampleTable = new float[101];

    static {
        // For each time step, bisect the curve parameter until the curve reaches that step,
        // then record the matching value of the other curve.
        float[] inverseTable = new float[101];
        // xMin and yMin are not reset for each step, so each search starts from the lower bound
        // left by the previous, smaller step.
        float xMin = 0.0f;
        float yMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = i / 100.0f;
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float coefX;
            float cubeX;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                coefX = x * 3.0f * oneMinusX;
                cubeX = x * x * x;
                float curveX = (x * 0.35000002f + oneMinusX * 0.175f) * coefX + cubeX;
                // Bisection stops once the curve is within 1e-05 of the target step; there is no
                // cap on iterations.
                if (Math.abs(curveX - alpha) < 1e-05) {
                    break;
                }
                if (curveX > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            sampleTable[i] = (oneMinusX * 0.5f + x) * coefX + cubeX;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float coefY;
            float cubeY;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                coefY = y * 3.0f * oneMinusY;
                cubeY = y * y * y;
                float curveY = (oneMinusY * 0.5f + y) * coefY + cubeY;
                if (Math.abs(curveY - alpha) < 1e-05) {
                    break;
                }
                if (curveY > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            inverseTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coefY + cubeY;
        }
        // The loop fills only indices 0 to 99, so the last entries are set directly to the curve's
        // end value of 1.
        inverseTable[100] = 1.0f;
        sampleTable[100] = 1.0f;
    }

    /**
     * Input is clamped to [0,1] and i = floor(input × 100). For example, 0.537 gives i = 53, a
     * slope of (table[54] − table[53]) / 0.01, and a position from ReportUtils.lerpFloat over that
     * step. Inputs of 1 or more give position 1 with velocity 0.
     */
    public static androidx.compose.animation.AndroidFlingSpline.FlingResult easingFor(float f) {
        float position;
        float clamped = RangesKt.coerceIn(f, 0.0f, 1.0f);
        float velocity = 0.0f;
        int i = (int) (clamped * 100.0f);
        if (i < 100) {
            float stepStart = i / 100.0f;
            float startValue = sampleTable[i];
            float nextStep = i + 1;
            float[] table = sampleTable;
            velocity = (table[i + 1] - startValue) / ((nextStep / 100.0f) - stepStart);
            position = ReportUtils.lerpFloat(clamped, stepStart, velocity, startValue);
        } else {
            position = 1.0f;
        }
        return new androidx.compose.animation.AndroidFlingSpline.FlingResult(position, velocity);
    }
}
