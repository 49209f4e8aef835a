/*
 * Returns the shared KeyNode$$serializer.INSTANCE on every call to serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerHolder {
    public final KSerializer serializer() {
        return KeyNode$$serializer.INSTANCE;
    }
}
