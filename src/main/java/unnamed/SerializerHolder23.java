/*
 * Returns the same shared SerializerRegistry2 serializer on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder23 {
    public final KSerializer serializer() {
        return SerializerRegistry2.INSTANCE;
    }
}
