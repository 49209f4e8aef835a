/*
 * Returns ChartSerializer.INSTANCE, the same static instance on each call.
 */
package unnamed;

public final class SerializerProvider26 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ChartSerializer.INSTANCE;
    }
}
