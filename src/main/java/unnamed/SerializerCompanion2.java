/*
 * Returns the shared AskZiaChartViewSerializer instance, typed as a raw KSerializer.
 */
package unnamed;

public final class SerializerCompanion2 {

    public final kotlinx.serialization.KSerializer serializer() {
        return AskZiaChartViewSerializer.INSTANCE;
    }
}
