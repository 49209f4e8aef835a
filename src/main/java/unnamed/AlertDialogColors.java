/*
 * Immutable set of six packed long color values for an alert dialog, compared and hashed by value.
 * equals checks every color through BoxedIntValue.valueEquals, and hashCode folds the same six
 * fields in a fixed order so that equal objects hash alike. toString prints each color through
 * BoxedIntValue.describe.
 */
package unnamed;

public final class AlertDialogColors {
    public final long containerColor;
    public final long contentColor;
    public final long secondaryContentColor;
    public final long titleColor;
    public final long buttonContainerColor;
    public final long buttonContentColor;

    /**
     * The parameter order differs from the field order: titleColor comes second and contentColor
     * third. Callers must pass arguments in this order, or colors end up swapped without any
     * error.
     */
    public AlertDialogColors(long containerColor, long titleColor, long contentColor, long secondaryContentColor, long buttonContainerColor, long buttonContentColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.secondaryContentColor = secondaryContentColor;
        this.buttonContainerColor = buttonContainerColor;
        this.buttonContentColor = buttonContentColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlertDialogColors)) return false;
        AlertDialogColors alertDialogColors = (AlertDialogColors)other;
        // All six colors must match. The && chain stops at the first mismatch, and equal colors in
        // different fields never count as equal.
        return BoxedIntValue.valueEquals(this.containerColor, alertDialogColors.containerColor) && BoxedIntValue.valueEquals(this.titleColor, alertDialogColors.titleColor) && BoxedIntValue.valueEquals(this.contentColor, alertDialogColors.contentColor) && BoxedIntValue.valueEquals(this.secondaryContentColor, alertDialogColors.secondaryContentColor) && BoxedIntValue.valueEquals(this.buttonContainerColor, alertDialogColors.buttonContainerColor) && BoxedIntValue.valueEquals(this.buttonContentColor, alertDialogColors.buttonContentColor);
    }

    @Override
    public final int hashCode() {
        // The hash starts from containerColor's hash times 31, and each middle field is folded in
        // with multiplier 31. The fold order is fixed, so reordering these lines changes hash
        // values but not equality. Any field added to equals must also be folded in here.
        int result = Long.hashCode(this.containerColor) * 31;
        result = TextUtils2.INSTANCE.hashLongMixed(result, 31, this.titleColor);
        result = TextUtils2.INSTANCE.hashLongMixed(result, 31, this.contentColor);
        result = TextUtils2.INSTANCE.hashLongMixed(result, 31, this.secondaryContentColor);
        result = TextUtils2.INSTANCE.hashLongMixed(result, 31, this.buttonContainerColor);
        // The last color's hash is added without a further multiply, which ends the fold.
        return Long.hashCode(this.buttonContentColor) + result;
    }

    @Override
    public final String toString() {
        // Each color is printed through BoxedIntValue.describe rather than as a raw long.
        return "ZDAlertDialogColors(containerColor=" + BoxedIntValue.describe(this.containerColor) + ", titleColor=" + BoxedIntValue.describe(this.titleColor) + ", contentColor=" + BoxedIntValue.describe(this.contentColor) + ", secondaryContentColor=" + BoxedIntValue.describe(this.secondaryContentColor) + ", buttonContainerColor=" + BoxedIntValue.describe(this.buttonContainerColor) + ", buttonContentColor=" + BoxedIntValue.describe(this.buttonContentColor) + ")";
    }
}
