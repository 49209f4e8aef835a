package unnamed;

/** The companion of {@link AskZiaOptions} (its static holder); no caller reads a member of it. */
public final class AskZiaOptionsCompanion {
}
