/*
 * Returns the shared ItemSerializer instance and keeps no state of its own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider11 {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
