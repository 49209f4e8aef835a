/*
 * Hands out the shared AiSerializer singleton as this type's Serializer.
 */
package unnamed;

public final class AiSerializerHolder {
    public final Serializer serializer() {
        return AiSerializer.INSTANCE;
    }
}
