/*
 * Applies the same change in both the draw and measure passes, so measured width and drawn text
 * agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Mode 0 shifts the baseline by a fraction of the ascent; any other mode adds to the text skew.
 */
public final class TextShiftSpan extends MetricAffectingSpan {
    public final int mode;
    public final float amount;

    public TextShiftSpan(float amount, int mode) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        int mode = this.mode;
        float amount = this.amount;
        switch (mode) {
            case 0:
                // Ascent is negative, so a positive amount lifts the text. For example, ascent -20
                // and amount 0.33 give ceil(-6.6) = -6, since ceil rounds negatives toward zero.
                // The shift adds onto any earlier shift.
                ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * amount);
                break;
            default:
                // Skew is added to the current value, so nested spans combine.
                ds.setTextSkewX(ds.getTextSkewX() + amount);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        int mode = this.mode;
        float amount = this.amount;
        switch (mode) {
            case 0:
                p.baselineShift += (int) (float) Math.ceil(p.ascent() * amount);
                break;
            default:
                p.setTextSkewX(p.getTextSkewX() + amount);
                break;
        }
    }
}
