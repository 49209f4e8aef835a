package unnamed;

public final class ChartDataCompanion {
    /**
     * Returns the shared serializer singleton rather than building a new one.
     */
    public final DataSerializer serializer() {
        return ChartDataSerializer.INSTANCE;
    }
}
