/*
 * Holds the nine colors of an input field as packed long values and gives them value equality, a
 * hash and a readable string, each covering all nine fields in declaration order. Comparison and
 * formatting go through BoxedIntValue, while the hash uses the raw longs.
 */
package unnamed;

public final class ZDInputFieldColors {
    
    public final long containerColor;
    public final long contentColor;
    public final long hintColor;
    public final long titleColor;
    public final long descriptionColor;
    public final long errorColor;
    public final long focusBorderColor;
    public final long cursorColor;
    public final long selectionBackgroundColor;
    
    /**
     * Values are stored as given, with no range or validation checks.
     */
    public ZDInputFieldColors(final long containerColor, final long contentColor, final long hintColor, final long titleColor, final long descriptionColor, final long errorColor, final long focusBorderColor, final long cursorColor, final long selectionBackgroundColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.hintColor = hintColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
        this.errorColor = errorColor;
        this.focusBorderColor = focusBorderColor;
        this.cursorColor = cursorColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }
    
    @Override
    public final boolean equals(final Object other) {
        // The identity check skips the nine comparisons when both references point to the same
        // instance.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and because the class is final, only this exact type can
        // pass.
        if (!(other instanceof ZDInputFieldColors)) {
            return false;
        }
        final ZDInputFieldColors zdInputFieldColors = (ZDInputFieldColors)other;
        // The && chain stops at the first color whose BoxedIntValue.valueEquals check fails.
        return (BoxedIntValue.valueEquals(this.containerColor, zdInputFieldColors.containerColor)
                &&BoxedIntValue.valueEquals(this.contentColor, zdInputFieldColors.contentColor)
                &&BoxedIntValue.valueEquals(this.hintColor, zdInputFieldColors.hintColor)
                &&BoxedIntValue.valueEquals(this.titleColor, zdInputFieldColors.titleColor)
                && BoxedIntValue.valueEquals(this.descriptionColor, zdInputFieldColors.descriptionColor)
                && BoxedIntValue.valueEquals(this.errorColor, zdInputFieldColors.errorColor)
                && BoxedIntValue.valueEquals(this.focusBorderColor, zdInputFieldColors.focusBorderColor)
                && BoxedIntValue.valueEquals(this.cursorColor, zdInputFieldColors.cursorColor)
                && BoxedIntValue.valueEquals(this.selectionBackgroundColor, zdInputFieldColors.selectionBackgroundColor));

    }

    @Override
    public final int hashCode() {
        // containerColor's hash times 31 seeds the chain. Each following color up to cursorColor
        // is folded in through hashLongMixed with 31, and selectionBackgroundColor's Long.hashCode
        // is added to the final result.
        return TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.containerColor) * 31, 31, this.contentColor), 31, this.hintColor), 31, this.titleColor), 31, this.descriptionColor), 31, this.errorColor), 31, this.focusBorderColor), 31, this.cursorColor) + Long.hashCode(this.selectionBackgroundColor);
    }
    
    @Override
    public final String toString() {
        // Each color is first rendered with BoxedIntValue.describe, so the text shows that
        // helper's form rather than the raw long.
        final String container = BoxedIntValue.describe(this.containerColor);
        final String content = BoxedIntValue.describe(this.contentColor);
        final String hint = BoxedIntValue.describe(this.hintColor);
        final String title = BoxedIntValue.describe(this.titleColor);
        final String description = BoxedIntValue.describe(this.descriptionColor);
        final String error = BoxedIntValue.describe(this.errorColor);
        final String focusBorder = BoxedIntValue.describe(this.focusBorderColor);
        final String cursor = BoxedIntValue.describe(this.cursorColor);
        final String selectionBackground = BoxedIntValue.describe(this.selectionBackgroundColor);
        // Produces ZDInputFieldColors(containerColor=…, contentColor=…, …,
        // selectionBackgroundColor=…), listing the fields in declaration order, separated by a
        // comma and a space.
        final StringBuilder sb = new StringBuilder("ZDInputFieldColors(containerColor=");
        sb.append(container);
        sb.append(", contentColor=");
        sb.append(content);
        sb.append(", hintColor=");
        sb.append(hint);
        sb.append(", titleColor=");
        sb.append(title);
        sb.append(", descriptionColor=");
        sb.append(description);
        sb.append(", errorColor=");
        sb.append(error);
        sb.append(", focusBorderColor=");
        sb.append(focusBorder);
        sb.append(", cursorColor=");
        sb.append(cursor);
        sb.append(", selectionBackgroundColor=");
        sb.append(selectionBackground);
        sb.append(")");
        return sb.toString();
    }
}
