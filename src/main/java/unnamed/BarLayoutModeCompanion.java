package unnamed;

/** The companion object of {@link BarLayoutMode}; no caller reads a member of it. */
public final class BarLayoutModeCompanion {
}
