/*
 * Returns CellSerializerHolder.INSTANCE, a shared instance, as this provider's Serializer.
 */
package unnamed;

public final class CellSerializerProvider {
    public final Serializer serializer() {
        return CellSerializerHolder.INSTANCE;
    }
}
