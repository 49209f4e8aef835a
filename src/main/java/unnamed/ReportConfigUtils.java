/*
 * Builds text style specs from a base spec plus optional overrides, and reuses the base object
 * when nothing would change. The static fields hold 0 and TextUnit.unspecified as default values.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.text.font.FontWeight;

public abstract class ReportConfigUtils {
    public static final int defaultInt;
    public static final long defaultMask;

    static {
        defaultInt = 0;
        SpUnit[] unitConverters = TextUnit.unitConverters;
        defaultMask = TextUnit.unspecified;
    }

    /**
     * Returns the style itself when no override differs from it; otherwise a copy where every
     * unset override (0, null or a size without unit type) keeps the original value.
     */
    public static final TextStyleSpec copyWithOverrides(TextStyleSpec $this$copyWithOverrides, int fontWeightCode, int fontCode, long fontSize, FontFamily fontFamily, FontWeight resolvedWeight, FontStyle fontStyle, int lineHeightCode, int letterSpacingCode, TextMotion textMotion) {
        // Fast path: the same instance comes back only if the weight code and every other override
        // are unset or already equal to the current field, so an all-unset call allocates nothing.
        if (fontWeightCode == 0 || fontWeightCode == $this$copyWithOverrides.id) {
            SpUnit[] unitConverters = TextUnit.unitConverters;
            // The mask keeps bits 32 to 39, the unit type. When those bits are zero, the size
            // counts as unset. For example, fontSize 0x10 masks to 0 and is ignored.
            if (((fontSize & 0xff00000000L) == 0L || TextUnit.rawEquals(fontSize, $this$copyWithOverrides.fontSize))
                    && (fontFamily == null || fontFamily.equals($this$copyWithOverrides.fontFamily))
                    && (fontCode == 0 || fontCode == $this$copyWithOverrides.variant)
                    && (resolvedWeight == null || resolvedWeight.equals($this$copyWithOverrides.fontWeight))
                    && (fontStyle == null || fontStyle.equals($this$copyWithOverrides.fontStyle))
                    && (lineHeightCode == 0 || lineHeightCode == $this$copyWithOverrides.lineHeightMode)
                    && (letterSpacingCode == 0 || letterSpacingCode == $this$copyWithOverrides.letterSpacingMode)
                    && (textMotion == null || textMotion.equals($this$copyWithOverrides.textMotion))) {
                return $this$copyWithOverrides;
            }
        }
        SpUnit[] unitConverters = TextUnit.unitConverters;
        // Each field takes the override when it is set and the original value otherwise.
        // fontWeightCode maps to id, and fontCode maps to variant.
        long resolvedFontSize = (fontSize & 0xff00000000L) == 0L ? $this$copyWithOverrides.fontSize : fontSize;
        FontFamily resolvedFontFamily = fontFamily == null ? $this$copyWithOverrides.fontFamily : fontFamily;
        int fontWeightCode2 = fontWeightCode == 0 ? $this$copyWithOverrides.id : fontWeightCode;
        int resolvedFontCode = fontCode == 0 ? $this$copyWithOverrides.variant : fontCode;
        FontWeight currentWeight = $this$copyWithOverrides.fontWeight;
        // A null weight override keeps the current weight, which may itself be null.
        FontWeight finalWeight = currentWeight != null && resolvedWeight == null ? currentWeight : resolvedWeight;
        FontStyle resolvedFontStyle = fontStyle == null ? $this$copyWithOverrides.fontStyle : fontStyle;
        int resolvedLineHeightCode = lineHeightCode == 0 ? $this$copyWithOverrides.lineHeightMode : lineHeightCode;
        int resolvedLetterSpacingCode = letterSpacingCode == 0 ? $this$copyWithOverrides.letterSpacingMode : letterSpacingCode;
        TextMotion resolvedTextMotion = textMotion == null ? $this$copyWithOverrides.textMotion : textMotion;
        // Example: lineHeightCode 4 against an original lineHeightMode of 3, with everything else
        // unset, reaches this line and gives a copy that differs only in lineHeightMode.
        return new TextStyleSpec(fontWeightCode2, resolvedFontCode, resolvedFontSize, resolvedFontFamily, finalWeight, resolvedFontStyle, resolvedLineHeightCode, resolvedLetterSpacingCode, resolvedTextMotion);
    }
}
