package unnamed;

public final class ValueSerializerProvider {
    /**
     * Returns the same shared serializer instance every time.
     */
    public final Serializer serializer() {
        return PropSetSerializer.INSTANCE;
    }
}
