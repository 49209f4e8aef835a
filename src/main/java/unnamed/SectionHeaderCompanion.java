package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link SectionHeader}: hands out its serializer. */
public final class SectionHeaderCompanion {
    public final KSerializer<SectionHeader> serializer() {
        return SectionHeaderSerializer.INSTANCE;
    }
}
