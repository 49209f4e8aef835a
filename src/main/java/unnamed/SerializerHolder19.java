/*
 * Hands out the shared NarrationSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder19 {

    public final KSerializer serializer() {
        return NarrationSerializer.INSTANCE;
    }

}
