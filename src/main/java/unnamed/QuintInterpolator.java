/*
 * Interpolator with two quintic curves: kind 0 returns f to the fifth power, and any other kind
 * returns 1 + (f - 1) to the fifth.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintInterpolator implements Interpolator {
    public final int kind;

    public QuintInterpolator(int kind) {
        this.kind = kind;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.kind) {
            case 0:
                return f * f * f * f * f;
            default:
                // For f = 0.5, kind 0 gives 0.03125 and the other kind gives 1 - 0.03125 =
                // 0.96875.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
