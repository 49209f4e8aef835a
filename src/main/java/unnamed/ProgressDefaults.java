/*
 * Exposes nine static defaults copied from ProgressStyles when the class initialises: eight
 * CornerBasedShape values and one FixedCornerSize. The fields are final, so they keep whatever
 * references ProgressStyles held at that moment.
 */
package unnamed;

public abstract class ProgressDefaults {
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultLabelStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultValueStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultTickStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultAxisStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultGridStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultLegendStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultTooltipStyle;
    public static final androidx.compose.foundation.shape.CornerBasedShape defaultBorderStyle;
    public static final FixedCornerSize defaultFontSpec;

    static {
        defaultLabelStyle = ProgressStyles.labelStyle;
        defaultValueStyle = ProgressStyles.valueStyle;
        defaultTickStyle = ProgressStyles.tickStyle;
        defaultAxisStyle = ProgressStyles.axisStyle;
        defaultGridStyle = ProgressStyles.gridStyle;
        defaultLegendStyle = ProgressStyles.legendStyle;
        defaultTooltipStyle = ProgressStyles.tooltipStyle;
        defaultBorderStyle = ProgressStyles.borderStyle;
        defaultFontSpec = ProgressStyles.fontSpec;

        // The check tests the constant 100.0f against the range [0, 100], so as written it never
        // throws. If that constant were moved outside the range, class initialisation would fail
        // with IllegalArgumentException.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }
}
