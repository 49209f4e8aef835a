/*
 * Returns the shared ZDChartThresholdSerializer instance as a kotlinx KSerializer.
 */
package unnamed;

public final class SerializerProvider5 {
    public final kotlinx.serialization.KSerializer serializer() {
        return ZDChartThresholdSerializer.INSTANCE;
    }
}
