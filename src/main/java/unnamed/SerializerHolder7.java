/*
 * Returns the shared SerializerDescriptor instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder7 {
    public final KSerializer serializer() {
        return SerializerDescriptor.INSTANCE;
    }
}
