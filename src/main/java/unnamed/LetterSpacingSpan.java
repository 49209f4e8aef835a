/*
 * Applies a fixed letter spacing while text is drawn and measured. The absolute spacing is turned
 * into the em value TextPaint expects by dividing it by the text size times the horizontal scale.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(final float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        final float n = textPaint.getTextSize() * textPaint.getTextScaleX();
        // Example: spacing 4 with size 16 and scale 1 gives 0.25. A zero product would divide by
        // zero, so the paint is left unchanged.
        if (n == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.spacing / n);
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        final float n = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (n == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.spacing / n);
    }
}
