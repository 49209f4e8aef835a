/*
 * Provides a static ARGB color blend for animations: per-channel mixing is delegated to
 * ReportUtils.lerpFloat, and alpha is blended without the gamma step.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class GammaColorEvaluator implements TypeEvaluator {
    // Blends two ARGB colors; the RGB channels are interpolated in linear (gamma 2.2) space.
    public static Integer interpolateGammaColor(float fraction, Integer startColor, Integer endColor) {
        int intValue = startColor;
        float startAlpha = ((intValue >> 24) & 255) / 255.0f;
        int intValue2 = endColor;
        // Each channel is unpacked by shift and mask, scaled to 0..1 and raised to 2.2; for
        // example, 128 becomes about 0.502 and then about 0.22.
        float pow = (float) Math.pow(((intValue >> 16) & 255) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow(((intValue >> 8) & 255) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((intValue & 255) / 255.0f, 2.2d);
        float pow4 = (float) Math.pow(((intValue2 >> 16) & 255) / 255.0f, 2.2d);
        float pow5 = (float) Math.pow(((intValue2 >> 8) & 255) / 255.0f, 2.2d);
        float pow6 = (float) Math.pow((intValue2 & 255) / 255.0f, 2.2d);
        float alpha = ReportUtils.lerpFloat(((intValue2 >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = ReportUtils.lerpFloat(pow4, pow, fraction, pow);
        float green = ReportUtils.lerpFloat(pow5, pow2, fraction, pow2);
        float blue = ReportUtils.lerpFloat(pow6, pow3, fraction, pow3);
        // The exponent is 1/2.2, which undoes the decode: 0.22 maps back to about 0.502, or 128
        // after scaling by 255 and rounding.
        float redOut = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        // Rounded channels are packed as alpha<<24, red<<16, green<<8 and blue; full alpha sets
        // the sign bit, so opaque results are negative ints.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int argb = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | argb;
    }
}
