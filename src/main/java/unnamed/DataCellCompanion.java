package unnamed;

public final class DataCellCompanion {
    /**
     * Returns the shared serializer singleton, not a new instance.
     */
    public final Serializer serializer() {
        return DataCellSerializer.INSTANCE;
    }
}
