package unnamed;

// StringBuilderUtils.scaleModifier, which nothing calls, moved here unchanged (uncalled-function ruling), so that
// StringBuilderUtils no longer waits on ComposeUtils.
public final class ScaleModifier {
    /**
     * Padding is applied after the offset and the corner shape, so it wraps the already shaped
     * modifier.
     */
    public static Modifier2 scaleModifier(float cornerRadius, Modifier2 modifier, long color, float padding) {
        return ComposeUtils.applyPaddingAll(ChartUiHelpers.withOffset(modifier, color, CornerShapeFactory.rounded(cornerRadius)), padding);
    }
}
