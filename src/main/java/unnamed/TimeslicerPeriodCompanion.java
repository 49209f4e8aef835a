package unnamed;

/** The companion of {@link TimeslicerPeriod}: nothing calls on it; the enum holds it as its Companion field. */
public final class TimeslicerPeriodCompanion {
}
