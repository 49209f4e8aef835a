package unnamed;

public final class SerializerHolder22 {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final ValueSerializer serializer() {
        return InsightNarrationDataSerializer.INSTANCE;
    }
}
