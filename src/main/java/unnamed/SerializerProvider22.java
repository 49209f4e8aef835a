/*
 * Returns the shared ImpactDetailsSerializer instance as a KSerializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider22 {
    public final KSerializer serializer() {
        return ImpactDetailsSerializer.INSTANCE;
    }
}
