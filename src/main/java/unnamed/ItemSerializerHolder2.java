/*
 * Returns the shared SubTotalConfigSerializer2 instance from every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerHolder2 {
    public final KSerializer serializer() {
        return SubTotalConfigSerializer2.INSTANCE;
    }
}
