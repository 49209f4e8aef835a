/*
 * Supplies the shared NotificationModalSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return NotificationModalSerializer.INSTANCE;
    }
}
