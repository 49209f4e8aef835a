package unnamed;

/**
 * Fixes the colour role used for scrims to ColorRole.Scrim.
 */
public abstract class ScrimDefaults {
    public static final ColorRole scrimStyle = ColorRole.Scrim;
}
