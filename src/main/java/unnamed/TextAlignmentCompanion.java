package unnamed;

/** The companion of {@link TextAlignment6}: nothing calls on it; the enum holds it as its Companion field. */
public final class TextAlignmentCompanion {
}
