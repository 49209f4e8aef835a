/*
 * Hands out HeldTypeSerializer.INSTANCE, so every call returns the same serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder11 {
    public final KSerializer serializer() {
        return HeldTypeSerializer.INSTANCE;
    }
}
