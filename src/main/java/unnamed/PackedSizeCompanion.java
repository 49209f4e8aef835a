package unnamed;

/** The companion of {@link PackedSize}; its helpers are PackedSize's static methods. */
public final class PackedSizeCompanion {
}
