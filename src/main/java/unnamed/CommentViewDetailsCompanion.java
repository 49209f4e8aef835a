package unnamed;

/** The companion of {@link CommentViewDetails} (its static holder); no caller reads a member of it. */
public final class CommentViewDetailsCompanion {
}
