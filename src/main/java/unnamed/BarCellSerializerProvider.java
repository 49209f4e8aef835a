/*
 * Returns BarCellSerializerHolder.INSTANCE, a shared instance, as this provider's Serializer.
 */
package unnamed;

public final class BarCellSerializerProvider {
    public final Serializer serializer() {
        return BarCellSerializerHolder.INSTANCE;
    }
}
