/*
 * Returns BarCellSerializer.INSTANCE as the kotlinx serializer on every call.
 */
package unnamed;

public final class SerializerHolder21 {
    public final kotlinx.serialization.KSerializer serializer() {
        return BarCellSerializer.INSTANCE;
    }
}
