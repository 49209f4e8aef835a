package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the shared QuerySuggestionItemSerializer instance.
     */
    public final Serializer serializer() {
         return QuerySuggestionItemSerializer.INSTANCE;
    }
}
