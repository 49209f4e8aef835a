/*
 * Maps a float from 0 to 10000 onto an indicator drawable's active fraction and reads it back. In
 * mode 0 it also drives an amplitude animation, built on first use, that turns the wave on in the
 * middle of that range and off near its ends. drawWithAlpha writes the value and getDrawableHeight
 * reverses the same scaling, so a write followed by a read gives back the same float up to float
 * rounding. Any other mode hands both operations to static MaterialButton helpers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;
import com.zoho.zadashboards.R;

// Float property over either an indicator drawable's level (0..10000) or a MaterialButton value, chosen by mode.
public final class ButtonProgressProperty extends InternalUtils {
    /**
     * Selects the branch in both methods; the only constructor shown sets it to 0, and any other
     * value routes to the MaterialButton helpers.
     */
    public final int mode;

    public ButtonProgressProperty() {
        this.mode = 0;
    }

    @Override
    public final void drawWithAlpha(Drawable drawable, float f) {
        switch (this.mode) {
            case 0: {
                IndicatorDrawable indicator = (IndicatorDrawable) drawable;
                // Stores the value as a fraction, so 5000 becomes 0.5; getDrawableHeight
                // multiplies by 10000 to undo this.
                indicator.activeIndicator.fraction = f / 10000.0f;
                indicator.invalidateSelf();
                // The cast truncates toward zero, so 9000.9 becomes 9000 and still counts as
                // inside the full-amplitude band.
                int level = (int) f;
                if (indicator.spec.isAmplitudeEnabled(true)) {
                    Context context = indicator.context;
                    // The amplitude animator is created lazily on first use.
                    if (indicator.amplitudeAnimator == null) {
                        LinearInterpolator linear = Interpolators.LINEAR;
                        indicator.amplitudeOnInterpolator = ThemeMotion.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, linear);
                        indicator.amplitudeOffInterpolator = ThemeMotion.resolveInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linear);
                        indicator.amplitudeAnimator = new ValueAnimator();
                        indicator.amplitudeAnimator.setDuration(500L);
                        indicator.amplitudeAnimator.setFloatValues(0.0f, 1.0f);
                        indicator.amplitudeAnimator.setInterpolator(null);
                        indicator.amplitudeAnimator.addUpdateListener(new AnimatorUpdateHandler(indicator, 1));
                    }
                    float levelValue = level;
                    // Full amplitude only between 10% and 90% of the level range.
                    float target;
                    // Both bounds are inclusive: levels 1000 and 9000 give 1, while 999 or 9001
                    // give 0.
                    if (levelValue >= 1000.0f && levelValue <= 9000.0f) {
                        target = 1.0f;
                    } else {
                        target = 0.0f;
                    }
                    float current = indicator.targetAmplitude;
                    ValueAnimator animator = indicator.amplitudeAnimator;
                    // A running animation is cancelled before retargeting, so start or reverse
                    // begins in the new direction. Turning on plays forward with the on
                    // interpolator, and turning off plays backward with the off interpolator.
                    if (target != current) {
                        if (animator.isRunning()) {
                            indicator.amplitudeAnimator.cancel();
                        }
                        indicator.targetAmplitude = target;
                        if (target == 1.0f) {
                            indicator.amplitudeInterpolator = indicator.amplitudeOnInterpolator;
                            indicator.amplitudeAnimator.start();
                        } else {
                            indicator.amplitudeInterpolator = indicator.amplitudeOffInterpolator;
                            indicator.amplitudeAnimator.reverse();
                        }
                    } else if (!animator.isRunning()) {
                        indicator.activeIndicator.amplitude = target;
                        indicator.invalidateSelf();
                    }
                }
                return;
            }
            default:
                MaterialButton.c((MaterialButton) (Object) drawable, f);
                return;
        }
    }

    @Override
    public final float getDrawableHeight(Drawable drawable) {
        switch (this.mode) {
            case 0:
                return ((IndicatorDrawable) drawable).activeIndicator.fraction * 10000.0f;
            default:
                return MaterialButton.b((MaterialButton) (Object) drawable);
        }
    }
}
