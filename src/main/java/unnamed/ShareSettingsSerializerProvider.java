package unnamed;

public final class ShareSettingsSerializerProvider {
    /**
     * Always returns the same SeriesPlotOptionSerializer.INSTANCE, whatever the receiver.
     */
    public final Serializer serializer() {
        return SeriesPlotOptionSerializer.INSTANCE;
    }
}
