/*
 * Returns the shared KeyedSerializer singleton to any caller that asks for the serializer.
 */
package unnamed;

public final class KeyedSerializerAccessor {
    public final Serializer serializer() {
        return KeyedSerializer.INSTANCE;
    }
}
