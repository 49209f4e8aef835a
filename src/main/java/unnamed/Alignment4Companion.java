package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link Alignment4}: hands out its cached serializer. */
public final class Alignment4Companion {
    public final KSerializer<Alignment4> serializer() {
        return (KSerializer<Alignment4>) Alignment4.getCachedSerializerDelegate().getValue();
    }
}
