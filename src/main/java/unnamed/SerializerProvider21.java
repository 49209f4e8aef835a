/*
 * Returns the shared SerializerObject instance as this type's serializer.
 */
package unnamed;

public final class SerializerProvider21 {
    public final Serializer serializer() {
        return SerializerObject.INSTANCE;
    }
}
