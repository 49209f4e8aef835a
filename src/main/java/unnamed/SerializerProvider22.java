package unnamed;

public final class SerializerProvider22 {
    /**
     * Always returns the same shared instance.
     */
    public final ValueSerializer serializer() {
        return ImpactDetailsSerializer.INSTANCE;
    }
}
