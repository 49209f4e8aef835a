/*
 * Returns the shared DataAsRowCellSerializer instance; every call gives the same object.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return DataAsRowCellSerializer.INSTANCE;
    }
}
