package unnamed;

public final class SerializerProvider11 {
    /**
     * Every call returns the same ItemSerializer.INSTANCE.
     */
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
