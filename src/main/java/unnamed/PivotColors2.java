/*
 * Fixed colour palette for pivot-table menus, chosen by a night-mode flag. The constructor derives
 * six Compose colour values from that flag alone. equals, hashCode and toString cover the flag and
 * all six colours, so two instances built with the same flag are equal and hash alike.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class PivotColors2 {
    public final boolean isNightMode;
    /**
     * Each colour field holds a Compose colour packed in a long, as returned by ColorKt.Color.
     */
    public final long pivotMoreSectionSeparator;
    public final long pivotMoreActionSeparator;
    public final long pivotMoreBackgroundColor;
    public final long pivotMoreShadowColor;
    public final long pivotMoreContentColor;
    public final long pivotSectionHeaderColor;

    /**
     * Each colour except the section header picks one of two constants by nightMode; the section
     * header uses one constant in both modes.
     */
    public PivotColors2(boolean nightMode) {
        long separatorColor = ColorKt.Color(nightMode ? 4280558630L : 4293651440L);
        long moreSeparatorColor = ColorKt.Color(nightMode ? 4282006076L : 4293256682L);
        long backgroundColor = nightMode ? ColorKt.Color(4281084974L) : ColorKt.Color(4294967295L);
        // This pair is given as int literals, so Compose's Color(Int) overload is used rather than
        // Color(Long).
        long scrollColor = ColorKt.Color(nightMode ? 1711276032 : 1027957376);
        long textColor = nightMode ? ColorKt.Color(4294967295L) : ColorKt.Color(4278190080L);
        long sectionHeaderColor = ColorKt.Color(4287532691L);
        this.isNightMode = nightMode;
        this.pivotMoreSectionSeparator = separatorColor;
        this.pivotMoreActionSeparator = moreSeparatorColor;
        this.pivotMoreBackgroundColor = backgroundColor;
        this.pivotMoreShadowColor = scrollColor;
        this.pivotMoreContentColor = textColor;
        this.pivotSectionHeaderColor = sectionHeaderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PivotColors2)) {
            return false;
        }
        PivotColors2 colours = (PivotColors2) obj;
        // All seven fields are compared. A field added later must be added here and in hashCode to
        // keep the two consistent.
        if (this.isNightMode != colours.isNightMode || this.pivotMoreSectionSeparator != colours.pivotMoreSectionSeparator || this.pivotMoreActionSeparator != colours.pivotMoreActionSeparator || this.pivotMoreBackgroundColor != colours.pivotMoreBackgroundColor || this.pivotMoreShadowColor != colours.pivotMoreShadowColor || this.pivotMoreContentColor != colours.pivotMoreContentColor || this.pivotSectionHeaderColor != colours.pivotSectionHeaderColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the fields in declaration order. It starts from the flag's hash times 31
        // and ends by adding the section header's Long.hashCode, so reordering the chain changes
        // the hash values.
        int i = Boolean.hashCode(this.isNightMode) * 31;
        return Long.hashCode(this.pivotSectionHeaderColor) + TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(i, 31, this.pivotMoreSectionSeparator), 31, this.pivotMoreActionSeparator), 31, this.pivotMoreBackgroundColor), 31, this.pivotMoreShadowColor), 31, this.pivotMoreContentColor);
    }

    @Override
    public final String toString() {
        // Colours are printed as raw decimal longs via String.valueOf, not as hex or as separate
        // components.
        String pivotMoreSectionSeparator = String.valueOf(this.pivotMoreSectionSeparator);
        String pivotMoreActionSeparator = String.valueOf(this.pivotMoreActionSeparator);
        String pivotMoreBackgroundColor = String.valueOf(this.pivotMoreBackgroundColor);
        String pivotMoreShadowColor = String.valueOf(this.pivotMoreShadowColor);
        String pivotMoreContentColor = String.valueOf(this.pivotMoreContentColor);
        String pivotSectionHeaderColor = String.valueOf(this.pivotSectionHeaderColor);
        StringBuilder sb = new StringBuilder("PivotColors(isNightMode=");
        sb.append(this.isNightMode);
        sb.append(", pivotMoreSectionSeparator=");
        sb.append(pivotMoreSectionSeparator);
        sb.append(", pivotMoreActionSeparator=");
        StringBuilderUtils.appendFour(sb, pivotMoreActionSeparator, ", pivotMoreBackgroundColor=", pivotMoreBackgroundColor, ", pivotMoreShadowColor=");
        StringBuilderUtils.appendFour(sb, pivotMoreShadowColor, ", pivotMoreContentColor=", pivotMoreContentColor, ", pivotSectionHeaderColor=");
        return StringBuilderUtils.appendTwo(sb, pivotSectionHeaderColor, ")");
    }
}
