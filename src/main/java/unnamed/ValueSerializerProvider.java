/*
 * Returns the same PropSetSerializer instance on every call, as a KSerializer.
 */
package unnamed;

public final class ValueSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return PropSetSerializer.INSTANCE;
    }
}
