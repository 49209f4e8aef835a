/*
 * Returns the shared ModelSerializer instance as the serializer for its model.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess2 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
