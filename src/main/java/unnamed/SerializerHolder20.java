/*
 * Hands out the shared SerializerSingleton.INSTANCE as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder20 {
    public final KSerializer serializer() {
        return SerializerSingleton.INSTANCE;
    }
}
