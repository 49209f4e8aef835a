/*
 * Returns the shared DataSerializer instance and keeps no state of its own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ZDSerializerHolder {
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
