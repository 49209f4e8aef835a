package unnamed;

/** The companion object of {@link ConfigPayload}; no caller reads a member of it. */
public final class ConfigPayloadCompanion {
}
