/*
 * Returns the single shared ItemTypeSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider17 {
    public final Serializer serializer() {
        return ItemTypeSerializer.INSTANCE;
    }
}
