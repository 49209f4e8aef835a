/*
 * Value object with five long fields, a nullable float array and a GradientMode, compared and
 * hashed field by field. equals compares italicsColor, highlightColor and wavyShift as raw longs
 * and comboSpan and decorationLine through nu3.b, then checks the array and the mode.
 */
package unnamed;

import java.util.Arrays;

public final class GradientStyle {

    public final long italicsColor;
    public final long highlightColor;
    public final float[] highlightChar;
    public final long comboSpan;
    public final long decorationLine;
    public final long wavyShift;
    public final GradientMode wavyAmplitude;

    public GradientStyle(final long italicsColor, final long highlightColor, final long comboSpan, final long decorationLine, final long wavyShift, final float[] highlightChar, final GradientMode wavyAmplitude) {
        this.italicsColor = italicsColor;
        this.highlightColor = highlightColor;
        this.comboSpan = comboSpan;
        this.decorationLine = decorationLine;
        this.wavyShift = wavyShift;
        this.highlightChar = highlightChar;
        this.wavyAmplitude = wavyAmplitude;
    }


    @Override
    public final boolean equals(Object other) {
        // The identity case returns true at once; null or any other runtime class returns false.
        if (this != other) {
            if (other != null && this.getClass() == other.getClass()) {
                final GradientStyle gradientStyle = (GradientStyle)other;
                if (this.italicsColor != gradientStyle.italicsColor
                        ||this.highlightColor != gradientStyle.highlightColor
                        || this.wavyShift != gradientStyle.wavyShift
                        ||!nu3.b(this.comboSpan, gradientStyle.comboSpan)
                        || !nu3.b(this.decorationLine, gradientStyle.decorationLine)) {
                    return false;
                }

                final float[] stops = gradientStyle.highlightChar;
                float[] innerBottomRight = this.highlightChar;
                boolean b;
                // Two null arrays match; otherwise the arrays match only when both fields refer to
                // the same array object, because equals on a Java array is reference identity.
                if (innerBottomRight == null) {
                    b = (stops == null);
                }
                else {
                    b = (stops != null && innerBottomRight.equals(stops));
                }
                return b && (this.wavyAmplitude == gradientStyle.wavyAmplitude);
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The longs go through hashLongMixed with multiplier 31 in the order italicsColor,
        // highlightColor, wavyShift, comboSpan, decorationLine. The array's content hash is then
        // added (0 when null), the sum is multiplied by 31, and the mode's hash is added, so
        // wavyAmplitude must be non-null or this throws.
        return ((TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.italicsColor) * 31, 31, this.highlightColor), 31, this.wavyShift), 31, this.comboSpan), 31, this.decorationLine) + ((this.highlightChar != null) ? Arrays.hashCode(this.highlightChar) : 0)) * 31) + this.wavyAmplitude.hashCode();
    }
}
