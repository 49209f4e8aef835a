/*
 * Returns the ShareFilterDetailSerializer singleton as this type's serializer.
 */
package unnamed;

public final class SerializerHolder14 {
    public final Serializer serializer() {
        return ShareFilterDetailSerializer.INSTANCE;
    }
}
