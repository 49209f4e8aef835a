/*
 * Holds shared interpolator instances and small numeric helpers. lerp delegates to
 * ReportUtils.lerpFloat, clampedLerp rescales a fraction out of a sub-range before calling lerp,
 * and lerpInt rounds an interpolated int.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    // Material's AnimationUtils order: fast-out-slow-in, fast-out-linear-in, linear-out-slow-in (androidx.interpolator).
    public static final FastOutSlowInInterpolator easeInInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator easeOutInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator easeInOutInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float start, float end, float fraction) {
        // The arguments go to lerpFloat as (end, start, fraction, start), so keep that order if
        // either side changes.
        return ReportUtils.lerpFloat(end, start, fraction, start);
    }

    // Maps fraction from [startFraction, endFraction] onto [start, end], clamping outside the range.
    public static float clampedLerp(float start, float end, float startFraction, float endFraction, float fraction) {
        // If startFraction equals endFraction, every fraction meets one of the two clamps, so no
        // division by zero is reached. Example: start 0, end 10, range 0.2 to 0.6, fraction 0.4
        // calls lerp(0, 10, 0.5).
        return fraction <= startFraction ? start : fraction >= endFraction ? end : lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(int start, float fraction, int end) {
        // Only the delta is rounded before start is added back. Example: start 10, end 20,
        // fraction 0.25 gives Math.round(2.5) = 3, so the result is 13.
        return Math.round(fraction * (end - start)) + start;
    }
}
