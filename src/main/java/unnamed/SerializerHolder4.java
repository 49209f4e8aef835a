/*
 * Returns the shared CompanionSerializer.INSTANCE on every call and holds no state.
 */
package unnamed;

public final class SerializerHolder4 {
    public final Serializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
