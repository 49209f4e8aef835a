/*
 * Holds no state and returns the shared HolderSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder9 {
    public final KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
