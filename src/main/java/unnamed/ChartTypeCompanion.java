package unnamed;

/** The companion object of {@link ChartType3}; no caller reads a member of it. */
public final class ChartTypeCompanion {
}
