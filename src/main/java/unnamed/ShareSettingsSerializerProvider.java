/*
 * Returns the shared SeriesPlotOptionSerializer instance as a KSerializer.
 */
package unnamed;

public final class ShareSettingsSerializerProvider {
    public final kotlinx.serialization.KSerializer serializer() {
        return SeriesPlotOptionSerializer.INSTANCE;
    }
}
