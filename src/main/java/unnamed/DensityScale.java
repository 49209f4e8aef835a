/*
 * Converts between px, dp and sp using getDensity and getFontScale. Sp values are longs tagged
 * with 1 in bits 32 to 39, with the float value in the low 32 bits. Sp to px goes sp to dp through
 * font scaling, then dp to px through density. packSp reverses spToDp, and the packed methods
 * scale two floats held in one long.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public interface DensityScale {
    public float getDensity();

    public float getFontScale();

    default public float spToPx(long l) {
        // Only the tag byte is checked, so any other tag, such as 0, throws.
        if ((l & 0xFF00000000L) != 0x100000000L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return this.dpToPx(this.spToDp(l));
    }

    default public float spToDp(long l) {
        if ((l & 0xFF00000000L) != 0x100000000L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // At font scales of 1.03 and above, the factory's nonlinear converter is used when it has
        // one for that scale. Without one, the value is scaled linearly.
        if (this.getFontScale() >= 1.03f) {
            FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(this.getFontScale());
            if (converter == null) {
                float value = Float.intBitsToFloat((int) (l & 0xFFFFFFFFL));
                return this.getFontScale() * value;
            }
            return converter.convertSpToDp(Float.intBitsToFloat((int) (l & 0xFFFFFFFFL)));
        }
        // Linear case: 10sp at font scale 1.0 gives 10dp, and at density 2 spToPx then gives 20px.
        float value = Float.intBitsToFloat((int) (l & 0xFFFFFFFFL));
        return this.getFontScale() * value;
    }

    default public int spToPxRounded(long l) {
        int n = Math.round(this.spToPx(l));
        return n;
    }

    default public float intToDp(int n) {
        float f = this.getDensity();
        return (float)n / f;
    }

    default public float pxToDp(float f) {
        float f2 = this.getDensity();
        return f / f2;
    }

    default public long pxToSp(float f) {
        f = this.pxToDp(f);
        return this.packSp(f);
    }

    default public long packSp(float f) {
        if (this.getFontScale() >= 1.03f) {
            FontScaleConverter floatConverter = FontScaleConverterFactory.INSTANCE.forScale(this.getFontScale());
            // Inverts spToDp using the same threshold and converter. For example, 20dp at scale
            // 1.0 packs 20f with tag 1 as 0x1_41A00000.
            return 0x100000000L | (Float.floatToRawIntBits(floatConverter != null ? floatConverter.convertDpToSp(f) : f / this.getFontScale()) & 0xFFFFFFFFL);
        }
        return 0x100000000L | (Float.floatToRawIntBits(f / this.getFontScale()) & 0xFFFFFFFFL);
    }

    default public float dpToPx(float f) {
        float f2 = this.getDensity();
        return f2 * f;
    }

    default public int dpToPxRounded(float f) {
        f = this.dpToPx(f);
        boolean bl = Float.isInfinite(f);
        // Both positive and negative infinity map to Integer.MAX_VALUE. NaN falls through to
        // Math.round, which gives 0.
        if (bl) {
            return Integer.MAX_VALUE;
        }
        int n = Math.round(f);
        return n;
    }

    default public long dpPackedToPx(long l) {
        // A long whose two halves are both the float NaN bit pattern is returned unchanged. Any
        // other value has its high and low floats scaled separately and repacked.
        if (l != 0x7fc00000_7fc00000L) {
            float f = Float.intBitsToFloat((int) (l >> 32));
            f = this.dpToPx(f);
            float f2 = Float.intBitsToFloat((int) (l & 0xFFFFFFFFL));
            f2 = this.dpToPx(f2);
            return (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
        }
        return 0x7fc00000_7fc00000L;
    }

    default public long pxPackedToDp(long l) {
        if (l != 0x7fc00000_7fc00000L) {
            float f = Float.intBitsToFloat((int)(l >> 32));
            float f2 = this.pxToDp(f);
            f = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
            f = this.pxToDp(f);
            long l2 = (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
            return l2;
        }
        return 0x7fc00000_7fc00000L;
    }
}
