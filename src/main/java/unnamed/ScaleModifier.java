package unnamed;

import androidx.compose.ui.Modifier;

// StringBuilderUtils.scaleModifier, which nothing calls, in a file of its own, so that StringBuilderUtils does not wait
// on ComposeUtils; its modifiers are Compose's.
public final class ScaleModifier {
    /**
     * Padding is applied after the offset and the corner shape, so it wraps the already shaped
     * modifier.
     */
    public static Modifier scaleModifier(float cornerRadius, Modifier modifier, long color, float padding) {
        return ComposeUtils.applyPaddingAll(ChartUiHelpers.withOffset(modifier, color, CornerShapeFactory.rounded(cornerRadius)), padding);
    }
}
