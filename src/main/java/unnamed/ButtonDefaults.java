/*
 * Holds button padding and size defaults and builds button color sets from theme color roles. Each
 * set is cached on the TextStyleCache, so it is computed once per cache.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ButtonDefaults {
    public static final yi5 ContentPadding;
    public static final yi5 b;
    public static final float c;
    public static final float d;

    static {
        float v = ComposeViewHelpers.defaultIconWidth;
        float w = ComposeViewHelpers.defaultIconHeight;
        ShapeSize shapesize = ek0.a;
        // The first and third values come from the default icon width and height, and the other
        // two are 8. b uses fixed values of 12 and 8.
        ContentPadding = new yi5(v, 8.0F, w, 8.0F);
        ComposeInsets.insets(16.0F, 8.0F, w, 8.0F);
        b = new yi5(12.0F, 8.0F, 12.0F, 8.0F);
        ComposeInsets.insets(12.0F, 8.0F, 16.0F, 8.0F);
        c = 58.0F;
        d = 40.0F;
    }

    /**
     * Only bit 8 of i0 changes the result: when set, the fourth value is ButtonTokens.elevation,
     * otherwise it is 0. For example b(8) and b(15) carry elevation, while b(7) gives all zeros.
     */
    public static ButtonBorder b(int i0) {
        if ((i0 & 1) != 0) {
            ColorRole colorrole = ButtonTokens.containerRole;
        }
        if ((i0 & 2) != 0) {
            ColorRole colorrole = ButtonTokens.containerRole;
        }
        if ((i0 & 4) != 0) {
            ColorRole colorrole = ButtonTokens.containerRole;
        }
        float f = (i0 & 8) != 0 ? ButtonTokens.elevation : 0.0F;
        if ((i0 & 0x10) != 0) {
            ColorRole colorrole = ButtonTokens.containerRole;
        }
        return new ButtonBorder(0.0F, 0.0F, 0.0F, f, 0.0F);
    }

    /**
     * The first call builds the set and stores it in defaultColorSetCache, and later calls return
     * that same instance. The fourth color is onSurfaceVariant with the disabled alpha applied.
     */
    public static ColorSet2 c(TextStyleCache cache) {
        ColorSet2 state2 = cache.defaultColorSetCache;
        if (state2 == null) {
            long invalid = GenericJsonFactory.invalid;
            long primary = wz0.d(cache, ColorRole.Primary);
            long onSurfaceVariant = wz0.d(cache, ThemeTokens.onSurfaceVariant);
            long disabled = GenericJsonFactory.alpha(ThemeTokens.disabledAlpha, onSurfaceVariant);
            return cache.defaultColorSetCache = new ColorSet2(invalid, primary, invalid, disabled);
        }
        return state2;
    }

    /**
     * Bits 2, 4 and 8 of i mark v1, v2 and v3 as not supplied and replace them with unspecified,
     * while v is always used. For example, i = 6 keeps v and v3. The base colors come from the
     * TextStyleCache provided through the composition local wz0.a.
     */
    public static ColorSet2 a(long v, long v1, long v2, long v3, Composer composer0, int i) {
        long l4 = (i & 2) != 0 ? GenericJsonFactory.unspecified : v1;
        long l5 = (i & 4) != 0 ? GenericJsonFactory.unspecified : v2;
        long l6 = (i & 8) != 0 ? GenericJsonFactory.unspecified : v3;
        LocalValueKey key = wz0.a;
        TextStyleCache cache = (TextStyleCache) ((Composer) composer0).consume(key);
        ColorSet2 colorSet20 = cache.colorSetCache;
        if (colorSet20 == null) {
            long container = wz0.d(cache, ButtonTokens.containerRole);
            long disabledContent = wz0.d(cache, ButtonTokens.disabledContentRole);
            long content = wz0.d(cache, ButtonTokens.contentRole);
            long contentWithAlpha = GenericJsonFactory.alpha(ButtonTokens.contentAlphaRole, content);
            long disabledContainer = wz0.d(cache, ButtonTokens.disabledContainerRole);
            long disabledContainerWithAlpha = GenericJsonFactory.alpha(ButtonTokens.borderAlphaRole, disabledContainer);
            // Built only when the cache holds no set. Later calls reuse it and pass their own four
            // values to copy.
            colorSet20 = cache.colorSetCache = new ColorSet2(container, disabledContent, contentWithAlpha, disabledContainerWithAlpha);
        }
        return colorSet20.copy(v, l4, l5, l6);
    }
}
