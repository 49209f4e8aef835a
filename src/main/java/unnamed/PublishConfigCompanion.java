package unnamed;

/** The companion of {@link ShareUrlPublishConfig} (its static holder); no caller reads a member of it. */
public final class PublishConfigCompanion {
}
