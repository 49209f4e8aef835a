/*
 * Supplies the single QuerySuggestionItemSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
         return QuerySuggestionItemSerializer.INSTANCE;
    }
}
