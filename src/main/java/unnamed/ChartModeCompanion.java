package unnamed;

/** The companion object of {@link ChartDisplayMode}; no caller reads a member of it. */
public final class ChartModeCompanion {
}
