package unnamed;

/** The companion of {@link TickLabelRange2} (its static holder); no caller reads a member of it. */
public final class TickLabelRange2Companion {
}
