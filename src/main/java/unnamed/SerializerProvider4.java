package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared CustomStackLabelSerializer instance on every call.
 */
public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return CustomStackLabelSerializer.INSTANCE;
    }
}
