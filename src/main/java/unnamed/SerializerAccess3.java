/*
 * Returns the same shared serializer instance on every call and never builds a new one.
 */
package unnamed;

public final class SerializerAccess3 {
    public final Serializer serializer() {
        return ZDAskZiaQuerySuggestionResponseSerializer.INSTANCE;
    }
}
