/*
 * Hands out the shared RtSerializer instance as a KSerializer.
 */
package unnamed;

public final class SerializerHolder18 {
    public final kotlinx.serialization.KSerializer serializer() {
        return RtSerializer.INSTANCE;
    }
}
