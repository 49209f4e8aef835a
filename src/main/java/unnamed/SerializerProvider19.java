/*
 * Returns the shared GeneratedSerializer instance as this type's serializer factory.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public final class SerializerProvider19 {
    public final SerializerFactory serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
