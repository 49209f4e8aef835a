package unnamed;

public final class SerializerProvider8 {
    /**
     * Returns the value held by ShareAction's lazy holder. No serializer is built here.
     */
    public final Serializer serializer() {
        return (Serializer) ShareAction.getCachedSerializer().getValue();
    }
}
