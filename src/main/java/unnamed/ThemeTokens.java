/*
 * Fixed theme constants set at class load: a 0.38 disabled alpha and the OnSurfaceVariant color
 * role.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final float disabledAlpha;
    public static final ColorRole onSurfaceVariant = ColorRole.OnSurfaceVariant;

    static {
        disabledAlpha = 0.38f;
    }
}
