package unnamed;

public final class SerializerProvider26 {
    /**
     * Always returns the shared ChartSerializer instance.
     */
    public final Serializer serializer() {
        return ChartSerializer.INSTANCE;
    }
}
