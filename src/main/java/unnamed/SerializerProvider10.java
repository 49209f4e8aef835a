/*
 * Its serializer() returns the shared ZDPreparedCommonViewPropertiesSerializer instance.
 */
package unnamed;

public final class SerializerProvider10 {
    public final Serializer serializer() {
        return ZDPreparedCommonViewPropertiesSerializer.INSTANCE;
    }
}
