/*
 * Exposes the OnSurface color role through the static onSurface constant.
 */
package unnamed;

public abstract class SurfaceColors {
    public static final ColorRole onSurface = ColorRole.OnSurface;
}
