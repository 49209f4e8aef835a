package unnamed;

public final class SerializerHolder5 {
    /**
     * Reads Priority.serializerLazy() on every call; the value must be a Serializer or the cast
     * throws.
     */
    public final Serializer serializer() {
        return (Serializer) Priority.serializerLazy().getValue();
    }
}
