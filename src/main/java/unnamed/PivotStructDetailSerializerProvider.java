package unnamed;

public final class PivotStructDetailSerializerProvider {
    /**
     * Always returns the same shared serializer instance, never a new one.
     */
    public final Serializer serializer() {
        return PivotStructDetailSerializer.INSTANCE;
    }
}
