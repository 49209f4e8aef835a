/*
 * serializer() returns ItemSerializer.INSTANCE, the same object on every call.
 */
package unnamed;

public final class SerializerProvider24 {
    public final Serializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
