package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link BorderStyle}: hands out its cached serializer. */
public final class BorderStyleCompanion {
    public final KSerializer<BorderStyle> serializer() {
        return (KSerializer<BorderStyle>) BorderStyle.getCachedSerializerDelegate().getValue();
    }
}
