/*
 * Measures a piece of text for a paint and direction, caching each result on first use. getMetrics
 * decides once whether the text can take the single-line boring layout path. measureWidth uses the
 * width from those metrics, or else the desired width of the text with non-metric spans removed.
 * It then adds half a pixel of slack when letter spacing or scaling is present.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public float cachedIntrinsicWidth;
    public CharSequence cachedText;
    public float cachedWidth;
    public BoringLayout.Metrics metrics;
    public boolean metricsComputed;
    public final TextPaint paint;
    public final CharSequence text;
    public final int textDirection;

    public TextMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = i;
        // NaN marks a width not yet computed, so even a width of zero gets cached.
        this.cachedWidth = Float.NaN;
        this.cachedIntrinsicWidth = Float.NaN;
    }

    public final BoringLayout.Metrics getMetrics() {
        BoringLayout.Metrics metrics;
        // A separate flag, not a null check, records that metrics were computed, so a null result
        // for text that is not boring is cached too.
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirectionCompat.toHeuristic(this.textDirection);
            TextPaint textPaint = this.paint;
            int i = Build.VERSION.SDK_INT;
            CharSequence charSequence = this.text;
            // From API 33 the direction heuristic is passed to the measurement; older versions
            // treat any right-to-left text as not boring and test the rest without a heuristic.
            if (i >= 33) {
                metrics = AndroidCompat2.measureBoring(charSequence, textPaint, heuristic);
            } else if (heuristic.isRtl(charSequence, 0, charSequence.length())) {
                metrics = null;
            } else {
                metrics = BoringLayout.isBoring(charSequence, textPaint, null);
            }
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    public final CharSequence getTextWithoutStyles() {
        CharacterStyle[] characterStyleArr;
        SpannableString spannableString;
        CharSequence charSequence = this.cachedText;
        CharSequence charSequence2 = this.text;
        if (charSequence == null) {
            // A copy is made only at the first span that doesn't affect metrics, so text with none
            // of them is returned as is; metric-affecting spans stay because they change the
            // width.
            if ((charSequence2 instanceof Spanned) && SpanUtils.hasSpanOfType((Spanned) charSequence2, CharacterStyle.class) && (characterStyleArr = (CharacterStyle[]) ((Spanned) charSequence2).getSpans(0, charSequence2.length(), CharacterStyle.class)) != null && characterStyleArr.length != 0) {
                spannableString = null;
                for (CharacterStyle characterStyle : characterStyleArr) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        if (spannableString == null) {
                            spannableString = new SpannableString(charSequence2);
                        }
                        spannableString.removeSpan(characterStyle);
                    }
                }
            } else {
                spannableString = null;
            }
            if (spannableString != null) {
                charSequence2 = spannableString;
            }
            this.cachedText = charSequence2;
            return charSequence2;
        }
        charSequence.getClass();
        return charSequence;
    }

    public final float measureWidth() {
        if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }
        BoringLayout.Metrics metrics = getMetrics();
        // -1 stands for no boring metrics and sends the measurement to the desired-width path.
        float f = metrics != null ? metrics.width : -1;
        TextPaint textPaint = this.paint;
        if (f < 0.0f) {
            // Example: a desired width of 41.3 is rounded up to 42.
            float ceil = (float) Math.ceil(Layout.getDesiredWidth(getTextWithoutStyles(), 0, getTextWithoutStyles().length(), textPaint));
            f = ceil;
        }
        // Zero-width text gets no slack; otherwise 0.5 is added once, so 42 becomes 42.5, whether
        // the trigger is a span or the paint's letter spacing.
        if (f != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (SpanUtils.hasSpanOfType(spanned, LetterSpacingSpan.class) || SpanUtils.hasSpanOfType(spanned, ScaleSpanMarker.class)) {
                    f += 0.5f;
                    this.cachedWidth = f;
                    return f;
                }
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                f += 0.5f;
            }
        }
        this.cachedWidth = f;
        return f;
    }
}
